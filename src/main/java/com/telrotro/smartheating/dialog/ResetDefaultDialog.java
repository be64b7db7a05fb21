/*
 * Collects a password for the named panel. The dialog shows the panel name and a password field.
 * Cancel only closes the dialog. Confirm trims the input and refuses an empty value with a toast.
 * Otherwise it closes the dialog and passes the password to the listener given to the constructor.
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
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.telrotro.smartheating.R;

import utils.ToastUtils;

public class ResetDefaultDialog extends Dialog {
    /**
     * Each dialog confirms to the listener it was constructed with.
     */
    private final ConfirmListener confirmListener;
    public String panelName;
    public EditText passwordInput;

    public ResetDefaultDialog(@NonNull Context context, int themeResId, String name, ConfirmListener listener) {
        super(context, themeResId);
        this.confirmListener = listener;
        this.panelName = name;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_resetdefault);

        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.CENTER;
        lp.dimAmount = 0.4f;      //黑暗度
        getWindow().setAttributes(lp);

        TextView tv_panelname = (TextView) findViewById(R.id.tv_panelname);
        // Prefixing with an empty string shows a null name as the text null rather than throwing.
        tv_panelname.setText("" + panelName);

        passwordInput = (EditText) findViewById(R.id.et_password);
        Button cancel = (Button) findViewById(R.id.btn_cancel);
        Button sure = (Button) findViewById(R.id.btn_sure);

        cancel.setOnClickListener(v -> dismiss());

        sure.setOnClickListener(v -> {
            // Trimming means input made only of spaces counts as empty: for example, two spaces
            // become an empty string and are rejected.
            String password = passwordInput.getText().toString().trim();
            if (password.length() == 0) {
                ToastUtils.showString("密码不能为空");
            } else {
                // The dialog is closed before the listener runs; on the empty branch it stays open
                // with the field as typed, so the user can retry.
                dismiss();
                confirmListener.Confirm(password);
            }
        });
    }

    public interface ConfirmListener {

        void Confirm(String pwd);
    }

}
