package utils;

import android.os.Handler;
import android.os.Looper;

public class ThreadUtils {

    /**
     * Runs r on the main thread: at once when already there, otherwise posted.
     */
    public static void runUIThread(Runnable r) {
        // Runs inline on the main thread, so it keeps the caller's order there; from other threads
        // it is posted to run later.
        if (Looper.myLooper() == Looper.getMainLooper())
            r.run();
        else
            new Handler(Looper.getMainLooper()).post(r);
    }
}
