package com.telrotro.smartheating.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.telrotro.smartheating.R;

/**
 * Confirm/cancel prompt. Neither button dismisses the dialog itself, so the listener has to close
 * it.
 */
public class CommondDialog extends Dialog {
    private final CancelOrConfirmListener listener;
    public boolean hideCancel;
    public String message; //提示消息内容
    public int iconRes; //图片资源ID
    public String confirmText = "确定"; //确定按钮文字
    public String cancelText = "取消"; //取消按钮文字

    /**
     * Leaves both button labels at their defaults.
     */
    public CommondDialog(@NonNull Context context, int themeResId, String message, int
            iconRes, boolean hideCancel, CancelOrConfirmListener listener) {
        super(context, themeResId);
        this.listener = listener;
        this.message = message;
        this.iconRes = iconRes;
        this.hideCancel = hideCancel;
    }

    public CommondDialog(@NonNull Context context, int themeResId, String message, int
            iconRes, boolean hideCancel, String confirmText, CancelOrConfirmListener listener) {
        super(context, themeResId);
        this.listener = listener;
        this.message = message;
        this.iconRes = iconRes;
        this.confirmText = confirmText;
        this.hideCancel = hideCancel;
    }

    public CommondDialog(@NonNull Context context, int themeResId, String message, int
            iconRes, boolean hideCancel, String confirmText, String cancelText, CancelOrConfirmListener
                                 listener) {
        super(context, themeResId);
        this.listener = listener;
        this.message = message;
        this.iconRes = iconRes;
        this.confirmText = confirmText;
        this.cancelText = cancelText;
        this.hideCancel = hideCancel;
    }

    /**
     * The fields are read only here, and onCreate runs once, so changing message, iconRes or the
     * texts after the first show has no visible effect.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must come before setContentView, because Android rejects window features requested
        // once content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_commond);
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.dimAmount = 0.4f;
        getWindow().setAttributes(layoutParams);
        ImageView iconView = findViewById(R.id.iv_pic);
        TextView messageView = findViewById(R.id.tv_msg);
        Button cancelBtn = findViewById(R.id.btn_cancel);
        Button confirmBtn = findViewById(R.id.btn_sure);
        View lineView = findViewById(R.id.view_line);

        confirmBtn.setText(confirmText);
        cancelBtn.setText(cancelText);

        // -1 means no icon. Any other value must be a valid drawable resource.
        if (iconRes == -1) {
            iconView.setVisibility(View.GONE);
        } else {
            iconView.setVisibility(View.VISIBLE);
            iconView.setBackgroundResource(iconRes);
        }

        // The divider is hidden together with the cancel button, so a lone confirm button has no
        // line beside it.
        if (hideCancel) {
            lineView.setVisibility(View.GONE);
            cancelBtn.setVisibility(View.GONE);
        } else {
            lineView.setVisibility(View.VISIBLE);
            cancelBtn.setVisibility(View.VISIBLE);
        }
        messageView.setText(message);

        // listener is used on every click, so it must be non-null.
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.Cancel();
            }
        });

        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.Confirm();
            }
        });
    }

    public interface CancelOrConfirmListener {
        void Cancel();

        void Confirm();
    }
}
