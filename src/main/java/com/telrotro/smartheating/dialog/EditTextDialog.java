package com.telrotro.smartheating.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.telrotro.smartheating.R;
import com.telrotro.smartheating.constant.RegexConstants;

/**
 * Single-field input dialog. maxLength -1 means both "no length limit" and "numeric input".
 */
public class EditTextDialog extends Dialog {
    /**
     * This is static, so each new instance replaces it, and the buttons of every instance call the
     * latest one.
     */
    public static CancelOrConfirmListener listener;
    public EditText mEtValue;
    public int maxLength = -1;//最多输入字数，-1表示不限制长度
    public String title = "";
    public String unit = "";
    public String initialText;//初始数据，不是hint，是有数据的。

    /**
     * title, text and unit must be non-null, because onCreate calls equals or length on them.
     */
    public EditTextDialog(@NonNull Context context, int themeResId, String title, String text, int
            maxLength, String unit, CancelOrConfirmListener listener) {
        super(context, themeResId);
        EditTextDialog.listener = listener;
        this.title = title;
        this.initialText = text;
        this.maxLength = maxLength;
        this.unit = unit;
    }

    public static CancelOrConfirmListener getListener() {
        return listener;
    }

    public static String getTitle(EditTextDialog editTextDialog) {
        return editTextDialog.title;
    }

    public static int getMaxLength(EditTextDialog editTextDialog) {
        return editTextDialog.maxLength;
    }

    public EditText getmEtValue() {
        return mEtValue;
    }

    public void setmEtValue(EditText mEtValue) {
        this.mEtValue = mEtValue;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_edittext);

        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.dimAmount = 0.4f;
        getWindow().setAttributes(layoutParams);

        TextView titleText = findViewById(R.id.tv_title);
        TextView unitView = findViewById(R.id.tv_unit);
        mEtValue = findViewById(R.id.et_name);

        TextView maxV = findViewById(R.id.tv_maxvalue_hint);
        titleText.setText(title);
        //设置单位
        if (!unit.equals("")) {
            unitView.setVisibility(View.VISIBLE);
            unitView.setText(unit);
        } else {
            unitView.setVisibility(View.GONE);
        }
        //设置最多输入字数
        if (maxLength == -1) {
            // With no limit the field accepts only decimal numbers. With a limit, the input type
            // from the layout stays.
            maxV.setVisibility(View.GONE);
            mEtValue.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        } else {
            maxV.setVisibility(View.VISIBLE);
            //最多输入maxLength个字
            maxV.setText("(最多" + maxLength + "个字）");
        }
        //设置初始值，不是hint,是真实值
        mEtValue.setText(initialText);
        //把光标定位到字符串的末尾，否则光标在开始处
        mEtValue.setSelection(initialText.length());

        Button cancelBtn = findViewById(R.id.btn_cancel);
        Button confirmBtn = findViewById(R.id.btn_sure);

        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EditTextDialog.getListener().Cancel();
            }
        });

        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is trimmed before the checks and before Confirm, so "  12 " reaches the
                // listener as "12".
                String n = mEtValue.getText().toString().trim();
                if (RegexConstants.isEmpty(n, EditTextDialog.getTitle(EditTextDialog.this) + "不能为空"))
                    return;
                if (EditTextDialog.getMaxLength(EditTextDialog.this) == -1) { //不限制长度时不检查

                } else { //按最大长度判断
                    // Length counts UTF-16 chars of the trimmed text, so a Chinese character and a
                    // letter each count as 1.
                    if (RegexConstants.isGt(n.length(), EditTextDialog.getMaxLength(EditTextDialog.this),
                            "名称不能大于" + EditTextDialog.getMaxLength(EditTextDialog.this) + "位字符"))
                        return;
                }
                EditTextDialog.getListener().Confirm(n);
            }
        });

        // The watcher is attached after the initial setText, so the listener hears only later
        // edits, not the initial value.
        mEtValue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // This fires on every edit, including text that the confirm checks would refuse.
                EditTextDialog.getListener().AfterTextChanged(s);
            }
        });
    }

    public interface CancelOrConfirmListener {
        void Cancel();

        void Confirm(String str);

        void AfterTextChanged(Editable s); //编辑改变
    }
}
