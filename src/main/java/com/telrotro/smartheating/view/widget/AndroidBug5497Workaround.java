/*
 * Shrinks an activity's first content child to the visible window height while something covers
 * over a quarter of the screen, and restores full height otherwise. A global layout listener calls
 * resizeContent on every layout pass, which rewrites the height in the stored layout params.
 */
package com.telrotro.smartheating.view.widget;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * 解决键盘弹出遮挡布局问题
 */
public class AndroidBug5497Workaround {


    // 上一次的可见高度
    public int lastVisibleHeight;


    /**
     * The instance isn't kept; the anonymous listener holds a reference to it, so it stays
     * reachable through the view tree observer.
     */
    public static void assistActivity(Activity activity) {
        new AndroidBug5497Workaround(activity);
    }

    public View contentView;
    public FrameLayout.LayoutParams contentLayoutParams;

    public AndroidBug5497Workaround(Activity ctx) {

        // 顶级view
        FrameLayout content = (FrameLayout) ctx.findViewById(android.R.id.content);
        View child = content.getChildAt(0);
        contentView = child;
        // 通过对View树的布局监听来监听键盘的弹出
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                AndroidBug5497Workaround.this.resizeContent();
            }
        });
        // 内容布局参数
        contentLayoutParams = (FrameLayout.LayoutParams) contentView.getLayoutParams();
    }


    // 窗口可见区域的高度
    public final int getVisibleHeight() {
        Rect rect = new Rect();
        contentView.getWindowVisibleDisplayFrame(rect);
        int visibleHeight = rect.bottom - rect.top;
        return visibleHeight;
    }


    public final void resizeContent() {
        int visibleHeight = getVisibleHeight();
        // Skipping unchanged heights avoids calling requestLayout on each pass, which would
        // trigger this listener again.
        if (visibleHeight == lastVisibleHeight) {
            return;
        }

        int rootInvisibleHeight = contentView.getRootView().getHeight() - visibleHeight;

        // 被遮挡部分超过根视图高度的四分之一时视为键盘弹出
        if (rootInvisibleHeight > contentView.getRootView().getHeight() / 4) {
            // Example: root 2000 px and visible 1200 give a hidden height of 800, which is more
            // than 500, so the height becomes 1200; visible 1900 gives hidden 100 and full height
            // 2000.
            contentLayoutParams.height = contentView.getRootView().getHeight() - rootInvisibleHeight;
        } else {
            contentLayoutParams.height = contentView.getRootView().getHeight();
        }
        contentView.requestLayout();
        lastVisibleHeight = visibleHeight;
    }


}
