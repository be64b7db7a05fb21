/*
 * Shows a sheet anchored to the bottom with two task choices and a cancel row, and forwards each
 * tap to the matching listener method. The listener is kept in a static field that every
 * constructor call overwrites. getListener reads it at click time, so taps in any instance reach
 * the most recently supplied listener. No row dismisses the dialog; that is left to the listener.
 */
package com.telrotro.smartheating.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.telrotro.smartheating.R;

public class TimeLineTaskDialog extends Dialog {
    public static CancelOrTaskListener listener;

    public TimeLineTaskDialog(@NonNull Context context, int themeResId, CancelOrTaskListener listener) {
        super(context, themeResId);
        this.listener = listener;
    }

    public static CancelOrTaskListener getListener() {
        return listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_timeline_task);


        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // BOTTOM gravity with MATCH_PARENT width pins the sheet full-width to the bottom edge,
        // unlike the centred dialogs.
        lp.gravity = Gravity.BOTTOM;
        lp.dimAmount = 0.4f;      //黑暗度
        this.getWindow().setAttributes(lp);

        LinearLayout ll_task1 = (LinearLayout) findViewById(R.id.ll_task1);
        LinearLayout ll_task2 = (LinearLayout) findViewById(R.id.ll_task2);
        LinearLayout ll_cancel = (LinearLayout) findViewById(R.id.ll_cancel);

        // The three rows map one-to-one onto the listener's methods: first task, second task and
        // cancel.
        ll_task1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getListener().JumpTaskOne();
            }
        });

        ll_task2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getListener().JumpTaskTwo();
            }
        });

        ll_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getListener().Cancel();
            }
        });
    }

    public interface CancelOrTaskListener {

        void JumpTaskOne();

        void JumpTaskTwo();

        void Cancel();//取消

    }
}
