package utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class AcUtils {

    /**
     * Starts cls. A non-null msg is passed on as the String extra "Id". A context that is not an
     * Activity (e.g. the Application) needs FLAG_ACTIVITY_NEW_TASK.
     */
    public static void launchActivity(Context context, Class<?> cls, IntentMsg msg) {
        Intent intent = new Intent(context, cls);
        if (msg != null)
            intent.putExtra("Id", msg.Id);
        if (!(context instanceof Activity))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
