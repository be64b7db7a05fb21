package utils;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

public class SystemBarManager {

    /**
     * Lays the activity out under a transparent status bar and gives statusView (the title's top
     * strip) the status bar's height, so the title colour shows behind the status bar.
     */
    public static void setTopState(Activity activity, View statusView) {
        Window window = activity.getWindow();
        // Translucent status is cleared, and system-bar backgrounds are drawn, because
        // setStatusBarColor has no effect otherwise.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // Content is laid out under the status bar; statusView's new height keeps the title below
        // it.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
        if (statusView != null) {
            ViewGroup.LayoutParams lp = statusView.getLayoutParams();
            // A view with no layout params keeps its own height but is still made visible.
            if (lp != null) {
                lp.height = getStatusBarHeight(activity);
                statusView.setLayoutParams(lp);
            }
            statusView.setVisibility(View.VISIBLE);
        }
    }

    private static int getStatusBarHeight(Activity activity) {
        int resId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // 0 when the platform resource is missing, which leaves the strip with no height.
        return resId > 0 ? activity.getResources().getDimensionPixelSize(resId) : 0;
    }
}
