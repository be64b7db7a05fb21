package utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.StringRes;

import com.telrotro.smartheating.AppApplication;

/**
 * Short toasts from any thread, shown with the application context.
 */
public class ToastUtils {

    public static void showString(final String msg) {
        // Null or empty text shows no toast.
        if (TextUtils.isEmpty(msg))
            return;
        ThreadUtils.runUIThread(() -> Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show());
    }

    public static void showRes(@StringRes final int resId) {
        // An unknown resId, including 0, throws Resources.NotFoundException on the main thread.
        ThreadUtils.runUIThread(() -> Toast.makeText(getContext(), resId, Toast.LENGTH_SHORT).show());
    }

    private static Context getContext() {
        // AppApplication's context field may hold an Activity (sendMessage stores it there).
        return AppApplication.getContext().getApplicationContext();
    }
}
