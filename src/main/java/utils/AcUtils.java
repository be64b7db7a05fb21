package utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class AcUtils {

    /**
     * Starts cls; msg is not used (callers pass null). A context that is not an Activity (e.g. the
     * Application) needs FLAG_ACTIVITY_NEW_TASK.
     */
    public static void launchActivity(Context context, Class<?> cls, IntentMsg msg) {
        Intent intent = new Intent(context, cls);
        if (!(context instanceof Activity))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Throws ActivityNotFoundException if cls is not declared in the manifest.
        context.startActivity(intent);
    }
}
