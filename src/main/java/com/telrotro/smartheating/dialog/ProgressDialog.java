/*
 * Shows a progress bar that advances once per second over a given duration and, when time runs
 * out, asks the listener to start a TCP scan. onCreate sizes the bar in whole seconds and starts
 * ProgressTimer. Each tick sets the bar to the number of elapsed seconds, and onFinish hands
 * control to ProgressListener.doTcpScan.
 */
package com.telrotro.smartheating.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import com.telrotro.smartheating.R;
import com.telrotro.smartheating.http.LogUtil;

public class ProgressDialog extends Dialog {

    public static final String TAG = "ProgressDialog";
    public int duration = 0;
    public ProgressListener listener;
    public ProgressBar progressBar;
    public int maxProgress;
    public ProgressTimer timer;

    public ProgressDialog(@NonNull Context context, int themeResId, int duration, ProgressListener listener) {
        super(context, themeResId);
        this.duration = duration;
        this.listener = listener;
    }

    public static ProgressListener getProgressListener(ProgressDialog dialog) {
        return dialog.listener;
    }

    public static ProgressBar getProgressBar(ProgressDialog dialog) {
        return dialog.progressBar;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_progress);

        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.CENTER;
        lp.dimAmount = 0.4f;      //黑暗度
        getWindow().setAttributes(lp);

        progressBar = (ProgressBar) findViewById(R.id.progress_bar);
        // Bar units are whole seconds: a duration of 60000 ms gives a max of 60, and any duration
        // under 1000 ms gives 0.
        maxProgress = duration / 1000;
        progressBar.setMax(maxProgress);
        // Ticks every 1000 ms across the full duration; the countdown starts when the dialog is
        // first created, not when the constructor runs.
        timer = new ProgressTimer(duration, 1000);
        timer.start();
    }


    /**
     * Progress进度回调
     */
    public interface ProgressListener {

        void doTcpScan();

    }

    // 计时过程，显示返回的倒计时的信息
    public class ProgressTimer extends CountDownTimer {
        public ProgressTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // The cast applies before the division, so the remaining milliseconds become an int
            // and then whole seconds; with a max of 60 and 59400 ms left, progress is 60 - 59 = 1.
            int progress = maxProgress - ((int) millisUntilFinished / 1000);
            LogUtil.e(TAG, "------计时过程：" + progress);
            getProgressBar(ProgressDialog.this).setProgress(progress);
        }

        @Override
        public void onFinish() {
            LogUtil.e(TAG, "------进度条结束");
            // Runs once when the countdown reaches zero; this class leaves closing the dialog to
            // the listener.
            getProgressListener(ProgressDialog.this).doTcpScan();
        }
    }
}
