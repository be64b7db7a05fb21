package com.telrotro.smartheating.other;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.Window;

import com.telrotro.smartheating.databinding.LoadingDialogLayoutBinding;

import utils.ActivityManagerUtils;
import utils.ThreadUtils;

/**
 * App-wide modal "loading" dialog (layout loading_dialog_layout) shown over the current screen.
 * show and cancel may be called from any thread; the dialog is only touched on the main thread.
 */
public class LoadingDialog {
    /**
     * Only read and written on the main thread.
     */
    private static Dialog dialog;

    /**
     * Shows msg over the current Activity (the last one opened), replacing a dialog already
     * showing; nothing is shown while there is no live Activity.
     */
    public static void show(final String msg, final boolean cancelable) {
        ThreadUtils.runUIThread(() -> {
            // Any earlier dialog is closed first, so at most one is ever tracked.
            dismiss();
            Activity activity = ActivityManagerUtils.getInstance().currentActivity();
            // With no live Activity nothing is shown, and dialog stays null.
            if (activity == null || activity.isFinishing()) {
                return;
            }
            LoadingDialogLayoutBinding binding = LoadingDialogLayoutBinding.inflate(LayoutInflater.from(activity));
            binding.dialogLoadingContentTxt.setText(msg);
            dialog = new Dialog(activity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(binding.getRoot());
            // The transparent window leaves only the layout's own background visible.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(cancelable);
            // The owner is recorded so that dismiss can check whether the activity is still alive.
            dialog.setOwnerActivity(activity);
            dialog.show();
        });
    }

    /**
     * Callable from any thread. It does nothing when no dialog is tracked.
     */
    public static void cancel() {
        ThreadUtils.runUIThread(LoadingDialog::dismiss);
    }

    private static void dismiss() {
        if (dialog == null) {
            return;
        }
        Activity owner = dialog.getOwnerActivity();
        // The window of a destroyed activity is already gone; dismissing it again would throw.
        if (dialog.isShowing() && (owner == null || !owner.isDestroyed())) {
            dialog.dismiss();
        }
        // Cleared even when the dialog was not dismissed, so a dialog from a destroyed activity is
        // not kept.
        dialog = null;
    }
}
