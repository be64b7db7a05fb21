/*
 * Lays out one child per adapter item in a row at the view's height and scrolls them sideways. A
 * data change or a size change rebuilds the children in onLayout; each layout pass then clamps the
 * scroll offset to 0..mMaxX and places the children from it. Touches go to the children and to the
 * gesture detector. Drags change mScrollX, flings start the Scroller, and both call requestLayout.
 * While a fling runs, onLayout reads the Scroller and posts another layout, which drives the
 * animation.
 */
package com.telrotro.smartheating.view.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

/**
 * 横向列表: lays the adapter's items out left to right at the view's height, scrolls and flings
 * them horizontally, and reports a tap on an item through setOnItemClickListener.
 */
public class HorizontalListView extends AdapterView<ListAdapter> {
    /**
     * Observed through mDataObserver while it is set; setAdapter moves the observer between
     * adapters.
     */
    public ListAdapter mAdapter;
    /** Horizontal scroll offset of the first item, 0..mMaxX. */
    public int mScrollX = 0;
    /**
     * Largest allowed mScrollX: the children's total width minus the inner width, and never below
     * 0.
     */
    public int mMaxX = 0;
    /**
     * Set by setAdapter and the observer; makes the next onLayout rebuild every child view.
     */
    public boolean mDataChanged = false;
    public Scroller mScroller;
    public GestureDetector mGesture;

    /**
     * Both events only mark the data stale and request a layout; the rebuild happens in onLayout.
     */
    public DataSetObserver mDataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            mDataChanged = true;
            requestLayout();
        }

        @Override
        public void onInvalidated() {
            mDataChanged = true;
            requestLayout();
        }
    };

    /**
     * Only the XML-inflation constructor exists, so this view is created from layouts.
     */
    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScroller = new Scroller(context);
        mGesture = new GestureDetector(context, mOnGesture);
    }

    @Override
    public ListAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // Unregisters from the old adapter first, so its changes no longer mark this view stale.
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mDataObserver);
        }
        mAdapter = adapter;
        if (mAdapter != null) {
            mAdapter.registerDataSetObserver(mDataObserver);
        }
        // A new adapter starts at the left edge, with any running fling stopped.
        mScrollX = 0;
        mScroller.forceFinished(true);
        mDataChanged = true;
        requestLayout();
    }

    @Override
    public View getSelectedView() {
        // No selection is kept, so callers get null.
        return null;
    }

    @Override
    public void setSelection(int position) {
    }

    /**
     * Rebuilds the item views after a data change (old views are handed back as convert views),
     * then places them at the current scroll offset.
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (mAdapter == null) {
            return;
        }
        // The inner height is both the exact measure height of each child and the layout height.
        int height = bottom - top - getPaddingTop() - getPaddingBottom();
        // A size change also rebuilds, so children are measured again for the new height.
        if (mDataChanged || changed) {
            List<View> oldViews = new ArrayList<>();
            for (int i = 0; i < getChildCount(); i++) {
                oldViews.add(getChildAt(i));
            }
            removeAllViewsInLayout();
            for (int i = 0; i < mAdapter.getCount(); i++) {
                // Old views are offered back by position, e.g. item 2 gets old child 2 as its
                // convert view; items past the old count get null.
                View child = mAdapter.getView(i, i < oldViews.size() ? oldViews.get(i) : null, this);
                ViewGroup.LayoutParams params = child.getLayoutParams();
                // Children without params default to their content width and the full height.
                if (params == null) {
                    params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
                }
                addViewInLayout(child, -1, params, true);
                // Width is unconstrained so each item takes its natural width; height is forced to
                // the inner height.
                child.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                        MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            }
            mDataChanged = false;
        }

        // During a fling the Scroller's current x replaces the offset for this pass.
        if (mScroller.computeScrollOffset()) {
            mScrollX = mScroller.getCurrX();
        }
        int totalWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            totalWidth += getChildAt(i).getMeasuredWidth();
        }
        // E.g. children of 100, 150 and 200 px in a 300 px inner width give mMaxX = 450 - 300 =
        // 150.
        mMaxX = Math.max(0, totalWidth - (right - left - getPaddingLeft() - getPaddingRight()));
        // Clamping also stops a fling that reached an end, so it does not keep posting layouts.
        if (mScrollX > mMaxX) {
            mScrollX = mMaxX;
            mScroller.forceFinished(true);
        } else if (mScrollX < 0) {
            mScrollX = 0;
            mScroller.forceFinished(true);
        }

        // Children are placed end to end, starting left of the padding by the scroll offset.
        int x = getPaddingLeft() - mScrollX;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            child.layout(x, getPaddingTop(), x + w, getPaddingTop() + child.getMeasuredHeight());
            x += w;
        }

        // Each frame of a fling is one posted layout; this stops once the Scroller finishes.
        if (!mScroller.isFinished()) {
            post(this::requestLayout);
        }
    }

    /**
     * Children (the item buttons) still get their touches; the gesture detector sees every event
     * too, for scrolling and item taps.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The detector sees every event even when a child consumed it, so drags that start on an
        // item button still scroll.
        boolean handled = super.dispatchTouchEvent(ev);
        handled |= mGesture.onTouchEvent(ev);
        return handled;
    }

    public GestureDetector.OnGestureListener mOnGesture = new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onDown(MotionEvent e) {
            // A new touch stops any fling at once.
            mScroller.forceFinished(true);
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // distanceX is the previous x minus the current x, so a leftward drag grows the
            // offset; onLayout clamps it.
            mScrollX += (int) distanceX;
            requestLayout();
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            // The fling is bounded to 0..mMaxX; a negative x velocity (leftward swipe) moves the
            // offset forward.
            mScroller.fling(mScrollX, 0, (int) -velocityX, 0, 0, mMaxX, 0, 0);
            requestLayout();
            return true;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            Rect rect = new Rect();
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                child.getHitRect(rect);
                if (rect.contains((int) e.getX(), (int) e.getY())) {
                    // Reports the first child whose bounds contain the tap, with its position and
                    // the adapter's item id.
                    performItemClick(child, i, mAdapter.getItemId(i));
                    return true;
                }
            }
            return false;
        }
    };
}
