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
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.telrotro.smartheating.AppApplication;
import com.telrotro.smartheating.R;
import com.telrotro.smartheating.constant.RegexConstants;
import com.telrotro.smartheating.http.LogUtil;

/**
 * Dialog for renaming a device. The length limit is measured in GBK bytes, not in characters.
 */
public class EditEquipmentNameDialog extends Dialog {
    /**
     * This is static, so each new instance replaces it, and the buttons of every instance call the
     * latest one.
     */
    public static CancelOrConfirmListener listener;
    public String name;

    public EditEquipmentNameDialog(@NonNull Context context, int themeResId, String name, CancelOrConfirmListener listener) {
        super(context, themeResId);
        EditEquipmentNameDialog.listener = listener;
        this.name = name;
    }

    public static CancelOrConfirmListener getListener() {
        return listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_edit_equipmentname);

        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.dimAmount = 0.4f;
        getWindow().setAttributes(layoutParams);

        EditText nameText = findViewById(R.id.et_name);
        // name must be non-null, because its length puts the cursor at the end.
        nameText.setText(name);
        nameText.setSelection(name.length());

        TextView maxV = findViewById(R.id.tv_maxvalue_hint);
        maxV.setText("(最多19个字母或9个汉字）");

        Button cancelBtn = findViewById(R.id.btn_cancel);
        Button confirmBtn = findViewById(R.id.btn_sure);

        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EditEquipmentNameDialog.getListener().Cancel();
            }
        });

        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The trimmed text is both checked and passed on, so surrounding spaces never
                // reach the listener.
                String n = nameText.getText().toString().trim();
                if (RegexConstants.isEmpty(n, "名称不能为空"))
                    return;
                byte[] byteName = null;
                try {
                    // GBK stores ASCII letters in 1 byte and common Chinese characters in 2. So 19
                    // bytes allow 19 letters or 9 Chinese characters (10 would be 20 bytes); mixed
                    // input such as 5 Chinese characters plus 9 letters is also 19.
                    byteName = n.getBytes("GBK");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                LogUtil.e("修改名称：" + n + "字节长度：", "" + byteName.length);
                if (byteName.length > 19) {
                    Toast.makeText(AppApplication.getContext(), "最多19个字母或9个汉字", Toast.LENGTH_SHORT).show();
                    return;
                }
                EditEquipmentNameDialog.getListener().Confirm(n);
            }
        });
    }

    public interface CancelOrConfirmListener {
        void Cancel();

        void Confirm(String name);
    }
}
