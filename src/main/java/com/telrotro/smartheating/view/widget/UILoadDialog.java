/*
 * Shows a loading message in layout dialog_ui_load. The message text and cancelability are applied
 * in onCreate, so setMsgStr and setCanCancle only take effect if called before the dialog is first
 * shown.
 */
package com.telrotro.smartheating.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.telrotro.smartheating.R;

public class UILoadDialog extends Dialog {
   public boolean canCancel = false;
   public String msgText;

    /**
     * Uses the fullscreen_dialog theme when no theme is given.
     */
    public UILoadDialog(Context context) {
        super(context, R.style.fullscreen_dialog);
    }

    public UILoadDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_ui_load);
        ((TextView) findViewById(R.id.txt_msg)).setText(this.msgText);
        setCancelable(this.canCancel);
    }

    public void setCanCancle(boolean canCancel) {
        this.canCancel = canCancel;
    }

    public void setMsgStr(String msgStr) {
        this.msgText = msgStr;
    }
}
