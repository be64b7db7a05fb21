package com.telrotro.smartheating.util;

import android.app.Activity;
import android.content.Context;

import com.telrotro.smartheating.view.widget.UILoadDialog;

import utils.ThreadUtils;

/**
 * One app-wide blocking "loading" dialog. Both calls may come from any thread (the TCP callbacks
 * dismiss it from their worker thread); the dialog itself is only touched on the main thread.
 */
public class UIUtils {
    /**
     * Only read and written on the main thread.
     */
    private static UILoadDialog loadDialog;

    /**
     * Replaces any dialog already showing; context must be an Activity.
     */
    public static void showDialog(final Context context, final String msg) {
        // The cast runs on the calling thread, so a non-Activity context throws there, not inside
        // the posted task.
        final Activity activity = (Activity) context;
        ThreadUtils.runUIThread(() -> {
            // The earlier dialog is always dropped first, so at most one dialog exists at a time.
            dismiss();
            // A finishing activity gets no dialog, and loadDialog stays null after the dismiss
            // above.
            if (activity.isFinishing()) {
                return;
            }
            loadDialog = new UILoadDialog(activity);
            loadDialog.setOwnerActivity(activity);
            loadDialog.setMsgStr(msg);
            loadDialog.setCanCancle(false);
            loadDialog.show();
        });
    }

    public static void dismissDialog() {
        ThreadUtils.runUIThread(UIUtils::dismiss);
    }

    private static void dismiss() {
        if (loadDialog == null) {
            return;
        }
        Activity owner = loadDialog.getOwnerActivity();
        // The window of a destroyed activity is already gone; dismissing it again would throw.
        if (loadDialog.isShowing() && (owner == null || !owner.isDestroyed())) {
            loadDialog.dismiss();
        }
        // Cleared even when dismiss was skipped, so a dialog belonging to a destroyed activity is
        // not held.
        loadDialog = null;
    }
}
