/*
 * Turns raw touch events into click, repeated long-touch and long-touch-end callbacks on a
 * TouchListener. A java.util.Timer started on ACTION_DOWN drives the repeats; ACTION_UP,
 * ACTION_CANCEL or a move into another cell stops it through cancelTimer. The cell last touched,
 * kept in lastRow and lastColumn, decides whether a move counts as leaving the press point.
 */
package com.telrotro.smartheating.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.Button;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 按下超过 300ms 后触发长按，之后按 longTouchPeriod 间隔连续触发；
 * 未触发长按时抬起执行点击事件；
 * 滑动离开当前格子则长按失效
 */
public class ButtonTouch extends Button {

    public static final String TAG = "ButtonTouch";

    // 自定义监听器
    public TouchListener touchListener;

    // 为 true 时抬起视为点击
    public boolean clickPending = true;
    /**
     * Set back to null by cancelTimer because a cancelled Timer can't schedule again, so the next
     * down creates a fresh one.
     */
    public Timer longTouchTimer;

    // 记录滑动状态
    public int lastRow = 0;
    public int lastColumn = 0;

    // 长触间隔
    public int longTouchPeriod;

    // 目标温度
    public int targetTemperature;

    // 添加 此标识，可以让上层进行开关控制。
    public boolean btEnabled = true;

    public interface TouchListener {

        void onClick();

        void onLongTouch();

        void onLongTouchEnd();
    }

    public ButtonTouch(Context context, AttributeSet attrs,
                       int defStyle) {
        super(context, attrs, defStyle);
    }

    public ButtonTouch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ButtonTouch(Context context) {
        super(context);
    }

    public boolean getBTEnabled() {
        return this.btEnabled;
    }

    public void setBTEnabled(boolean enabled){
        this.btEnabled = enabled;
    }

    /**
     * Call this before the first touch: the timer uses longTouchPeriod as its repeat period, and
     * java.util.Timer rejects a period of zero or less. targetTemperature is only stored here.
     */
    public void setNewOnTouchListener(TouchListener listener, int longTouchPeriod, int targetTemperature) {
        this.touchListener = listener;
        this.longTouchPeriod = longTouchPeriod;
        this.targetTemperature = targetTemperature;
    }

    public void cancelTimer(){

        if(longTouchTimer!=null){
            longTouchTimer.cancel();
            longTouchTimer = null;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        final float x = event.getX();
        final float y = event.getY();

        // 按钮内部分 20 格
        final float cellWidth = getWidth() / 20;

        // 滑动时，点移动到的格子
        int row = (int) (y / cellWidth);
        // getWidth() / 20 is integer division, and the same cell size is used on both axes.
        // Example: width 200 gives 10 px cells, so a touch at (35, 12) is column 3, row 1.
        int column = (int) (x / cellWidth);

        //开始创建长触事件
        if (event.getAction() == MotionEvent.ACTION_DOWN && event.getPointerCount() == 1) {
            clickPending = true;
            if (longTouchTimer == null) {
                longTouchTimer = new Timer();
            }
            // The task runs on the Timer's own thread, not the UI thread, first after 300 ms and
            // then every longTouchPeriod ms, so onLongTouch is called off the main thread.
            longTouchTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    clickPending = false;
                    if (touchListener != null)
                        touchListener.onLongTouch();
                }
            }, 300, longTouchPeriod);
        }
        // 开始设置普通点击事件
        if (event.getAction() == MotionEvent.ACTION_UP && event.getPointerCount() == 1) {
            // btEnabled blocks only the click, and long-touch callbacks still fire while it is
            // false. After a move into another cell clickPending is false, so the up reports
            // onLongTouchEnd instead of onClick.
            if (clickPending) {
                if(this.btEnabled){
                    if (touchListener != null) touchListener.onClick();
                }
            } else {
                if (touchListener != null) touchListener.onLongTouchEnd();
            }
            cancelTimer();
        }

        // 手势被父布局拦截，结束长触
        if (event.getAction() == MotionEvent.ACTION_CANCEL) {
            // onLongTouchEnd is sent only if the repeat has already fired; a cancel during a plain
            // press just stops the timer.
            if (longTouchTimer != null && !clickPending && touchListener != null) {
                touchListener.onLongTouchEnd();
            }
            cancelTimer();
        }

        // 滑动，长触失效
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            // A move inside the cell of the last recorded event returns early without updating it,
            // so small jitter keeps the press alive.
            if (!((lastRow == row) && (lastColumn == column))) {
                clickPending = false;
                cancelTimer();
            } else {
                return true;
            }
        }
        // The down event records the starting cell here, and later moves compare against it.
        lastColumn = column;
        lastRow = row;
        return true;
    }

    public void setTargetTemperature(int targetTemperature) {
        this.targetTemperature = targetTemperature;
    }

    public int getTargetTemperature() {
        return this.targetTemperature;
    }
}
