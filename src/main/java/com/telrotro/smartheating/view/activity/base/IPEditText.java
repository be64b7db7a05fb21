/*
 * Compound input for a four-part address built from one inflated layout holding four EditTexts. A
 * TextWatcher on each field copies its trimmed, dot-stripped text into a matching ipNValue string
 * and writes that string back into the field. When an entry reaches three characters or contains a
 * dot and is at most 255, focus moves on to the next field. Above 255 it shows a toast instead,
 * and emptying a later field moves focus back. The getters parse the stored strings, and
 * canEditable and notEditable toggle all four fields at once.
 */
package com.telrotro.smartheating.view.activity.base;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.telrotro.smartheating.R;

/**
 * ip地址输入框
 */
public class IPEditText extends LinearLayout {
    //定义控件
    public EditText ip1Edit, ip2Edit, ip3Edit, ip4Edit;
    //ip
    public String ip1Value = "", ip2Value = "", ip3Value = "", ip4Value = "";
    /**
     * Cleaned text last produced by each field's watcher. The getters read these, not the
     * EditTexts.
     */
    public static final String TAG = "IPEditText";

    /**
     * Changes only colour and enabled state; stored values are kept.
     */
    public void canEditable() {
        ip1Edit.setTextColor(Color.parseColor("#FFFFFF"));
        ip2Edit.setTextColor(Color.parseColor("#FFFFFF"));
        ip3Edit.setTextColor(Color.parseColor("#FFFFFF"));
        ip4Edit.setTextColor(Color.parseColor("#FFFFFF"));
        ip1Edit.setEnabled(true);
        ip2Edit.setEnabled(true);
        ip3Edit.setEnabled(true);
        ip4Edit.setEnabled(true);
    }

    /**
     * Returns -1 for an empty field, otherwise the stored number. A value above 255 is still
     * returned, because the watcher keeps it after the toast.
     */
    public int getIp1() {
        if (TextUtils.isEmpty(ip1Value)) {
            return -1;
        }
        return Integer.parseInt(ip1Value);
    }

    public int getIp2() {
        if (TextUtils.isEmpty(ip2Value)) {
            return -1;
        }
        return Integer.parseInt(ip2Value);
    }

    public int getIp3() {
        if (TextUtils.isEmpty(ip3Value)) {
            return -1;
        }
        return Integer.parseInt(ip3Value);
    }

    public int getIp4() {
        if (TextUtils.isEmpty(ip4Value)) {
            return -1;
        }
        return Integer.parseInt(ip4Value);
    }

    /**
     * Greys out and disables all four fields without clearing their values.
     */
    public void notEditable() {
        ip1Edit.setTextColor(Color.parseColor("#41464D"));
        ip2Edit.setTextColor(Color.parseColor("#41464D"));
        ip3Edit.setTextColor(Color.parseColor("#41464D"));
        ip4Edit.setTextColor(Color.parseColor("#41464D"));
        ip1Edit.setEnabled(false);
        ip2Edit.setEnabled(false);
        ip3Edit.setEnabled(false);
        ip4Edit.setEnabled(false);
    }

    /**
     * Only this two-argument constructor exists, so the view is created from XML. The layout is
     * inflated into this view, so the four ids are found under it.
     */
    public IPEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_edittext_ip, this);
        ip1Edit = (EditText) findViewById(R.id.et_ip1);
        ip2Edit = (EditText) findViewById(R.id.et_ip2);
        ip3Edit = (EditText) findViewById(R.id.et_ip3);
        ip4Edit = (EditText) findViewById(R.id.et_ip4);
        setIPEditTextListener(context);
    }

    public void setIPEditTextListener(Context context) {
        ip1Edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A lone "." clears the value and returns early, so focus does not move.
                // afterTextChanged then empties the field.
                if (s.toString().trim().equals(".")) {
                    ip1Value = "";
                    return;
                }

                // One or two digits without a dot are stored as typed. For example, "19" is stored
                // and focus stays. "192" has three characters, so it falls to the else branch,
                // parses to 192 and moves focus to ip2. "19." becomes "19" and also moves focus,
                // while "300" shows the toast and keeps focus here.
                if (s.length() <= 2 && !s.toString().trim().contains(".")) {
                    ip1Value = s.toString().trim();
                } else {
                    if (s.toString().trim().contains(".")) {
                        ip1Value = s.toString().trim().replace(".", "");
                    } else {
                        ip1Value = s.toString().trim();
                    }
                    if (Integer.parseInt(ip1Value) > 255) {
                        Toast.makeText(context, ip1Value + "不是有效数据", Toast.LENGTH_SHORT).show();
                    } else {
                        ip2Edit.setFocusable(true);
                        ip2Edit.requestFocus(); //自动获取焦点
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The watcher is removed before setText because setText would call it again and
                // recurse. The cursor is put back at the end before the watcher is re-attached.
                ip1Edit.removeTextChangedListener(this);
                ip1Edit.setText(ip1Value);
                ip1Edit.setSelection(ip1Edit.length());
                ip1Edit.addTextChangedListener(this);
            }
        });

        ip2Edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // When the field is emptied, focus goes back to ip1. Processing continues: an
                // empty string takes the first branch, so ip2Value becomes "".
                if (s.toString().length() == 0) {
                    ip1Edit.setFocusable(true);
                    ip1Edit.requestFocus();
                }
                if (s.toString().trim().equals(".")) {
                    ip2Value = "";
                    return;
                }

                if (s.length() <= 2 && !s.toString().trim().contains(".")) {
                    ip2Value = s.toString().trim();
                } else {
                    if (s.toString().trim().contains(".")) {
                        ip2Value = s.toString().trim().replace(".", "");
                    } else {
                        ip2Value = s.toString().trim();
                    }
                    if (Integer.parseInt(ip2Value) > 255) {
                        Toast.makeText(context, ip2Value + "不是有效数据", Toast.LENGTH_SHORT).show();
                    } else {
                        ip3Edit.setFocusable(true);
                        ip3Edit.requestFocus(); //自动获取焦点
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                ip2Edit.removeTextChangedListener(this);

                ip2Edit.setText(ip2Value);
                // The stored value is exactly the text just set, so its length places the cursor
                // at the end. ip1 uses ip1Edit.length() to the same effect.
                ip2Edit.setSelection(ip2Value.length());

                ip2Edit.addTextChangedListener(this);
            }
        });

        ip3Edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same back-step as ip2: emptying ip3 returns focus to ip2 and stores "".
                if (s.toString().length() == 0) {
                    ip2Edit.setFocusable(true);
                    ip2Edit.requestFocus();
                }
                if (s.toString().trim().equals(".")) {
                    ip3Value = "";
                    return;
                }

                if (s.length() <= 2 && !s.toString().trim().contains(".")) {
                    ip3Value = s.toString().trim();
                } else {
                    if (s.toString().trim().contains(".")) {
                        ip3Value = s.toString().trim().replace(".", "");
                    } else {
                        ip3Value = s.toString().trim();
                    }
                    // A valid entry here moves focus to ip4; over 255 it only shows the toast.
                    if (Integer.parseInt(ip3Value) > 255) {
                        Toast.makeText(context, ip3Value + "不是有效数据", Toast.LENGTH_SHORT).show();
                    } else {
                        ip4Edit.setFocusable(true);
                        ip4Edit.requestFocus(); //自动获取焦点
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
                ip3Edit.removeTextChangedListener(this);

                ip3Edit.setText(ip3Value);
                ip3Edit.setSelection(ip3Value.length());

                ip3Edit.addTextChangedListener(this);
            }
        });

        ip4Edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Emptying the last field returns focus to ip3.
                if (s.toString().length() == 0) {
                    ip3Edit.setFocusable(true);
                    ip3Edit.requestFocus();
                }
                if (s.toString().trim().equals(".")) {
                    ip4Value = "";
                    return;
                }

                if (s.length() <= 2 && !s.toString().trim().contains(".")) {
                    ip4Value = s.toString().trim();
                } else {
                    if (s.toString().trim().contains(".")) {
                        ip4Value = s.toString().trim().replace(".", "");
                    } else {
                        ip4Value = s.toString().trim();
                    }
                    // As the last field, ip4 has no next field, so a valid entry leaves focus here
                    // and only an over-255 value has an effect, the toast.
                    if (Integer.parseInt(ip4Value) > 255) {
                        Toast.makeText(context, ip4Value + "不是有效数据", Toast.LENGTH_SHORT).show();

                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                ip4Edit.removeTextChangedListener(this);

                ip4Edit.setText(ip4Value);
                ip4Edit.setSelection(ip4Value.length());

                ip4Edit.addTextChangedListener(this);

            }
        });
    }

    /**
     * The text passes through the field's watcher, so it is cleaned the same way as typed input. A
     * three-digit value also moves focus to the next field.
     */
    public void setIp1(String s) {
        ip1Edit.setText(s);
    }

    /**
     * Setting "" here triggers the watcher's back-step, so focus moves to ip1.
     */
    public void setIp2(String s) {
        ip2Edit.setText(s);
    }

    public void setIp3(String s) {
        ip3Edit.setText(s);
    }

    public void setIp4(String s) {
        ip4Edit.setText(s);
    }
}
