// Stand-in for the com.lcodecore.tkrefreshlayout library, which no registry serves: a FrameLayout around one
// scrolling child that, when the child is at its top, can be pulled down to show the header; released past
// the header height it calls onRefresh and stays open until finishRefreshing. Load-more does nothing here.
package com.lcodecore.tkrefreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;

public class TwinklingRefreshLayout extends FrameLayout {

    private final int touchSlop;
    private final int headerHeight;
    private final int maxPull;

    private ProgressLayout header;
    private RefreshListenerAdapter listener;

    private boolean refreshing;
    private boolean dragging;
    private float downY;
    private float offset;

    public TwinklingRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        float density = getResources().getDisplayMetrics().density;
        headerHeight = (int) (60 * density);
        maxPull = (int) (120 * density);
    }

    /**
     * The body is empty, so pull-to-refresh stays on in this stub, while the library's
     * setEnableRefresh(false) turns it off.
     */
    public void setEnableRefresh(boolean enableRefresh) {
    }

    public void setEnableLoadmore(boolean enableLoadmore) {
    }

    public void setHeaderView(ProgressLayout headerView) {
        if (header == headerView) {
            return;
        }
        header = headerView;
        // Added under the content, which slides down to uncover it.
        addView(header, 0, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, headerHeight));
        applyOffset(offset);
    }

    public void setOnRefreshListener(RefreshListenerAdapter listener) {
        this.listener = listener;
    }

    public void finishRefreshing() {
        refreshing = false;
        applyOffset(0);
        header.reset();
    }

    public void finishLoadmore() {
        // Nothing to close: the stand-in has no load-more footer.
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (refreshing) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                View content = content();
                if (ev.getY() - downY > touchSlop && (content == null || !content.canScrollVertically(-1))) {
                    dragging = true;
                    downY = ev.getY();
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (refreshing) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && ev.getY() - downY > touchSlop) {
                    dragging = true;
                    downY = ev.getY();
                }
                if (dragging) {
                    // Half the finger travel, capped, so the pull feels damped.
                    applyOffset(Math.max(0, Math.min(maxPull, (ev.getY() - downY) / 2)));
                    float fraction = offset / headerHeight;
                    header.onPullingDown(fraction);
                    listener.onPullingDown(this, fraction);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging && offset >= headerHeight) {
                    refreshing = true;
                    applyOffset(headerHeight);
                    header.startAnim();
                    listener.onRefresh(this);
                } else {
                    applyOffset(0);
                    header.reset();
                }
                dragging = false;
                return true;
            default:
                return true;
        }
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != header) {
                return child;
            }
        }
        return null;
    }

    private void applyOffset(float value) {
        offset = value;
        View content = content();
        if (content != null) {
            content.setTranslationY(offset);
        }
        header.setTranslationY(offset - headerHeight);
    }
}
