/*
 * Shows a fixed help dialog about the heating order. By default the zones heat from zone 1 to zone
 * 9, and the order changes when the user long-presses a zone block and drags it to swap places.
 * Both lines are built as HTML so that key phrases render in their own colours, and the single
 * button closes the dialog.
 */
package com.telrotro.smartheating.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.telrotro.smartheating.R;

public class PatternDialog extends Dialog {

    public PatternDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_pattern);

        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.CENTER;
        lp.dimAmount = 0.4f;      //黑暗度
        getWindow().setAttributes(lp);

        // Html.fromHtml turns the font tags into coloured spans; passing the raw string to setText
        // would show the tags literally.
        String msg = "1.默认" + "<font color=\"#AA9277\">" + "加热顺序由区域1至区域9" + "</font>";
        ((TextView) findViewById(R.id.tv_msg)).setText(Html.fromHtml(msg));

        // Alternates two font colours so the actions, long press and drag to swap, stand out from
        // the connecting words.
        String msg1 = "2." + "<font color=\"#AA9277\">" + "长按" + "</font>"
                + "<font color=\"#606266\">" + "需要调整顺序的区域块，" + "</font>"
                + "<font color=\"#AA9277\">" + "拖动替换位置，" + "</font>"
                + "<font color=\"#606266\">" + "即可改变加热顺序，" + "</font>";
        ((TextView) findViewById(R.id.tv_msg1)).setText(Html.fromHtml(msg1));

        Button btn_know = (Button) findViewById(R.id.btn_know);
        btn_know.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only closes the dialog; nothing is reported back to the caller.
                dismiss();
            }
        });
    }
}
