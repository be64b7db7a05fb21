/*
 * Splits one value across six EditText fields that are inflated from a single layout. It keeps a
 * trimmed copy of each field's text in value1 to value6 and moves focus between the fields as text
 * is typed or deleted. Each field's TextWatcher records the value in onTextChanged. Then, in
 * afterTextChanged, it writes that trimmed value back into the field with the watcher detached, so
 * the visible text and the cached value stay equal. The setters go through setText and so run the
 * same watcher logic, while the getters only read the cached strings; canEditable and notEditable
 * switch all six fields together.
 */
package com.telrotro.smartheating.view.activity.base;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.telrotro.smartheating.R;

/**
 * Edit text for a mac address, split into six fields.
 */
public class MacEditText extends LinearLayout {

    public static final String TAG = "MacEditText";

    /**
     * Looked up by id in the constructor; every other method assumes all six are non-null.
     */
    public EditText editText1;
    public EditText editText2;
    public EditText editText3;
    public EditText editText4;
    public EditText editText5;
    public EditText editText6;

    /**
     * Cached, trimmed text of each field, written only by that field's watcher (directly or
     * through setValueN); empty until the field first changes.
     */
    public String value1 = "";
    public String value2 = "";
    public String value3 = "";
    public String value4 = "";
    public String value5 = "";
    public String value6 = "";


    /**
     * Inflates the six-field layout into this view and caches the fields; setMacEditTextListener is
     * called last because it needs all six fields to exist.
     */
    public MacEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Passing this as the root attaches the layout's children to this LinearLayout, which is
        // what lets the findViewById calls below find et_1 to et_6.
        LayoutInflater.from(context).inflate(R.layout.layout_edittext_mac, this);
        editText1 = (EditText) findViewById(R.id.et_1);
        editText2 = (EditText) findViewById(R.id.et_2);
        editText3 = (EditText) findViewById(R.id.et_3);
        editText4 = (EditText) findViewById(R.id.et_4);
        editText5 = (EditText) findViewById(R.id.et_5);
        editText6 = (EditText) findViewById(R.id.et_6);

        // 设置监听
        setMacEditTextListener(context);
    }

    // 文本可编辑
    public void canEditable() {
        // Restores white text and enables input on all six fields, undoing notEditable.
        editText1.setTextColor(Color.parseColor("#FFFFFF"));
        editText2.setTextColor(Color.parseColor("#FFFFFF"));
        editText3.setTextColor(Color.parseColor("#FFFFFF"));
        editText4.setTextColor(Color.parseColor("#FFFFFF"));
        editText5.setTextColor(Color.parseColor("#FFFFFF"));
        editText6.setTextColor(Color.parseColor("#FFFFFF"));
        editText1.setEnabled(true);
        editText2.setEnabled(true);
        editText3.setEnabled(true);
        editText4.setEnabled(true);
        editText5.setEnabled(true);
        editText6.setEnabled(true);
    }

    /**
     * Returns the copy cached by the watcher, already trimmed, rather than reading the field
     * again.
     */
    public String getValue1() {
        return value1;
    }

    public String getValue2() {
        return value2;
    }

    public String getValue3() {
        return value3;
    }

    public String getValue4() {
        return value4;
    }

    public String getValue5() {
        return value5;
    }

    public String getValue6() {
        return value6;
    }

    // 文字变暗，不可编辑
    public void notEditable() {
        // Dims the text and disables all six fields so nothing can be typed; the cached values are
        // left untouched.
        editText1.setTextColor(Color.parseColor("#41464D"));
        editText2.setTextColor(Color.parseColor("#41464D"));
        editText3.setTextColor(Color.parseColor("#41464D"));
        editText4.setTextColor(Color.parseColor("#41464D"));
        editText5.setTextColor(Color.parseColor("#41464D"));
        editText6.setTextColor(Color.parseColor("#41464D"));
        editText1.setEnabled(false);
        editText2.setEnabled(false);
        editText3.setEnabled(false);
        editText4.setEnabled(false);
        editText5.setEnabled(false);
        editText6.setEnabled(false);
    }


    /**
     * 记录各编辑框的值，并在输入或删除时切换焦点
     */
    public void setMacEditTextListener(Context context) {

        // 编辑框1
        editText1.addTextChangedListener(new TextWatcher() {

            // Runs after every edit: writes the trimmed value back so leading or trailing spaces
            // disappear from the field, and puts the cursor at the end.
            public void afterTextChanged(Editable s) {
                // The watcher is removed first because setText would otherwise call this same
                // watcher again and recurse without end; it is re-added right after.
                editText1.removeTextChangedListener(this);
                editText1.setText(value1); // 设置正确的值
                editText1.setSelection(editText1.length()); // 光标移到末尾
                editText1.addTextChangedListener(this);
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // s is the whole text after the change, and the length check below uses it untrimmed,
            // so "A " (two characters) also moves focus, after which afterTextChanged shows "A".
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // 记录值
                value1 = s.toString().trim();

                // 切换焦点到编辑框2
                if (s.length() > 1) {
                    // Example: field 1 holds "A" and the user types "B"; s is "AB" with length 2,
                    // so value1 becomes "AB" and focus jumps to field 2.
                    editText2.setFocusable(true);
                    editText2.requestFocus();
                }
            }
        });


        // 编辑框2
        editText2.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s) {
                editText2.removeTextChangedListener(this);
                editText2.setText(value2);
                // Right after setText(value2) the field's length equals value2.length(), so this
                // puts the cursor at the end just as field 1 does.
                editText2.setSelection(value2.length());
                editText2.addTextChangedListener(this);
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // 监测删除
                if (s.toString().length() == 0) {

                    // 切换焦点到编辑框1
                    editText1.setFocusable(true);
                    // Deleting the last character leaves s empty, so focus returns to field 1;
                    // field 1 itself has no such backward step.
                    editText1.requestFocus();

                }
                // Recorded after the deletion check, so an emptied field caches "" rather than its
                // old text.
                value2 = s.toString().trim();

                // 切换焦点到编辑框3
                if (s.length() > 1) {
                    editText3.setFocusable(true);
                    // More than one character in field 2 sends focus on to field 3, the same rule
                    // as field 1.
                    editText3.requestFocus();
                }
            }
        });


        // 编辑框3
        editText3.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s) {
                editText3.removeTextChangedListener(this);
                editText3.setText(value3);
                editText3.setSelection(value3.length());
                editText3.addTextChangedListener(this);
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // 监测删除
                if (s.toString().length() == 0) {

                    // 切换焦点到编辑框2
                    editText2.setFocusable(true);
                    // Emptying field 3 hands focus back to field 2.
                    editText2.requestFocus();
                }

                value3 = s.toString().trim();

                // 切换焦点到编辑框4
                if (s.length() > 1) {
                    editText4.setFocusable(true);
                    editText4.requestFocus();
                }
            }
        });


        // 编辑框4
        editText4.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s) {
                editText4.removeTextChangedListener(this);
                editText4.setText(value4);
                editText4.setSelection(value4.length());
                editText4.addTextChangedListener(this);
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // 监测删除
                if (s.toString().length() == 0) {

                    // 切换焦点到编辑框3
                    editText3.setFocusable(true);
                    editText3.requestFocus();
                }

                // Value is stored whether or not focus moved, so value4 always mirrors the latest
                // text.
                value4 = s.toString().trim();

                // 切换焦点到编辑框5
                if (s.length() > 1) {
                    editText5.setFocusable(true);
                    editText5.requestFocus();
                }
            }
        });


        // 编辑框5
        editText5.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s) {
                editText5.removeTextChangedListener(this);
                editText5.setText(value5);
                editText5.setSelection(value5.length());
                editText5.addTextChangedListener(this);
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // 监测删除
                if (s.toString().length() == 0) {

                    // 切换焦点到编辑框4
                    editText4.setFocusable(true);
                    editText4.requestFocus();
                }

                value5 = s.toString().trim();

                // 切换焦点到编辑框6
                if (s.length() > 1) {
                    editText6.setFocusable(true);
                    // Field 5 passes focus to field 6, the last field.
                    editText6.requestFocus();
                }
            }
        });


        // 编辑框6
        editText6.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s) {
                editText6.removeTextChangedListener(this);
                editText6.setText(value6);
                editText6.setSelection(value6.length());
                editText6.addTextChangedListener(this);
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {

                //监测删除
                if (s.toString().length() == 0) {
                    // Field 6 is last, so it only moves focus back to field 5 on deletion and
                    // never forward.
                    editText5.setFocusable(true);
                    editText5.requestFocus();
                }

                value6 = s.toString().trim();
            }
        });
    }


    public void setValue1(String value) {
        // setText fires field 1's watcher, which updates value1 to the trimmed text and moves
        // focus to field 2 if the text is longer than one character.
        this.editText1.setText(value);
    }

    public void setValue2(String value) {
        // Through the watcher, value2 is updated; an empty string moves focus to field 1 and more
        // than one character moves it to field 3.
        this.editText2.setText(value);
    }

    public void setValue3(String value) {
        this.editText3.setText(value);
    }

    public void setValue4(String value) {
        this.editText4.setText(value);
    }

    public void setValue5(String value) {
        this.editText5.setText(value);
    }

    public void setValue6(String value) {
        // Field 6's watcher updates value6, and an empty string moves focus to field 5.
        this.editText6.setText(value);
    }
}
