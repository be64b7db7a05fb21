/*
 * Shows a message with cancel and confirm buttons and reports the user's choice to a listener.
 * Confirm hands back the same message text the dialog was built with. The listener sits in a
 * static field, so each constructor call replaces it for every instance. Neither button dismisses
 * the dialog itself.
 */
package com.telrotro.smartheating.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.telrotro.smartheating.R;

public class RemindDialog extends Dialog {
    public String message;
    public static CancelOrConfirmListener cancelConfirmListener;

    public RemindDialog(@NonNull Context context, int themeResId, String message, int flag, CancelOrConfirmListener listener) {
        super(context, themeResId);
        this.cancelConfirmListener = listener;
        this.message = message;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_editname);

        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.CENTER;
        lp.dimAmount = 0.4f;      //黑暗度
        getWindow().setAttributes(lp);

        TextView tv_name = (TextView) findViewById(R.id.tv_name);
        // The message fills the name view as given, so the caller controls the whole text shown.
        tv_name.setText(message);

        Button cancel = (Button) findViewById(R.id.btn_cancel);
        Button sure = (Button) findViewById(R.id.btn_sure);

        cancel.setOnClickListener(v -> cancelConfirmListener.Cancel());

        // Passes back the message given to the constructor, not anything entered by the user.
        sure.setOnClickListener(v -> cancelConfirmListener.Confirm(message));
    }

    public interface CancelOrConfirmListener {
        void Cancel();

        void Confirm(String name);
    }
}
