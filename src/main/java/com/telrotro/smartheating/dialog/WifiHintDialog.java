/*
 * Shows a full-screen Wi-Fi hint with two panels that take turns: panel one shows a button, and
 * panel two shows a picture layout. showPanelOne and showPanelTwo swap the two views' visibility,
 * and the static helpers call them on a given dialog. The picture button and the back button flip
 * between the panels. The connection button closes the dialog and posts an empty message with what
 * set to 9 to the Handler passed to the constructor.
 */
package com.telrotro.smartheating.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.telrotro.smartheating.R;

public class WifiHintDialog extends Dialog {
    public Button picButton;
    public RelativeLayout picLayout;
    /**
     * Supplied by the caller; only the connection button uses it.
     */
    public Handler handler;

    public WifiHintDialog(@NonNull Context context, int themeResId, Handler handler) {
        super(context, themeResId);
        this.handler = handler;
    }

    public static void switchToPanelTwo(WifiHintDialog dialog) {
        dialog.showPanelTwo();
    }

    public static void switchToPanelOne(WifiHintDialog dialog) {
        dialog.showPanelOne();
    }

    public static Handler getHandler(WifiHintDialog dialog) {
        return dialog.handler;
    }

    /**
     * picButton and picLayout are assigned in onCreate, so these methods and the static helpers
     * work only after the dialog has been created; earlier calls throw a NullPointerException.
     */
    public final void showPanelOne() {
        picButton.setVisibility(View.VISIBLE);
        picLayout.setVisibility(View.GONE);
    }

    public final void showPanelTwo() {
        picButton.setVisibility(View.GONE);
        picLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_wifihint);

        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        // Height as well as width is MATCH_PARENT, so this dialog covers the whole window instead
        // of wrapping its content.
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.CENTER;
        lp.dimAmount = 0.4f;      //黑暗度
        getWindow().setAttributes(lp);

        // Both views must be looked up before the showPanelOne call below, which puts the dialog
        // in its starting panel.
        picButton = (Button) findViewById(R.id.btn_pic1);
        picLayout = (RelativeLayout) findViewById(R.id.rl_pic2);
        Button btn_up = (Button) findViewById(R.id.btn_up);
        Button btn_connection = (Button) findViewById(R.id.btn_connection);

        //面板切换
        showPanelOne();
        picButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPanelTwo();
            }
        });

        btn_up.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPanelOne();
            }
        });

        btn_connection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes first, then posts message 9; the Handler processes it after this click
                // returns.
                WifiHintDialog.this.dismiss();
                getHandler(WifiHintDialog.this).sendEmptyMessage(9);
            }
        });
    }

}
