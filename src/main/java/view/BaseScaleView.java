/*
 * Abstract base for a scrollable scale (ruler) view whose drawing and value-to-offset mapping are
 * left to subclasses. init reads min, max, margin and height from attributes, creates the Scroller
 * and then calls the subclass's initVar. Every onDraw resets one shared Paint and calls the hooks
 * in order: line, scale, pointer. Movement runs through mScroller: the smoothScroll methods start
 * animations from the scroller's final position, and computeScroll applies each offset with
 * scrollTo and records in isFinish whether the animation is still running. setCurScale and
 * setCurScaleFinish accept only values within [mMin, mMax] and pass them to the subclass's
 * scrollToScale.
 */
package view;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Scroller;

import androidx.annotation.StyleableRes;

import com.example.baseutils.R;

public abstract class BaseScaleView extends View {

    /**
     * These constants are indexes into the TypedArray returned for ATTR, so each must equal the
     * position of its attribute in that array.
     */
    @StyleableRes
    public static final int LF_SCALE_MIN = 0;

    @StyleableRes
    public static final int LF_SCALE_MAX = 1;

    @StyleableRes
    public static final int LF_SCALE_MARGIN = 2;

    @StyleableRes
    public static final int LF_SCALE_HEIGHT = 3;

    @StyleableRes
    public static final int LF_SCALE_CURRENT = 4;
    /**
     * 属性
     */
    public static final int[] ATTR = new int[]{
            R.attr.lf_scale_view_min,
            R.attr.lf_scale_view_max,
            R.attr.lf_scale_view_margin,
            R.attr.lf_scale_view_height,

    };
    /**
     * 最大刻度
     */
    public int mMax;
    /**
     * 最小刻度
     */
    public int mMin;
    public int mScaleMaxHeight;
    /**
     * 矩形高度
     */
    public int mRectHeight;
    /**
     * 刻度高度
     */
    public int mScaleHeight;
    public int mRectWidth;
    /**
     * Stores the last type passed to smoothScrollBy or smoothScrollByFinish; smoothScrollTo always
     * passes 1.
     */
    public int type = 1;
    public int mMidCountScale = 0;
    public int mCountScale = 0;
    public int mScrollLastX;
    public int mScaleScrollViewRange;
    public Paint paint = new Paint();
    public int mTempScale;
    /**
     * 刻度间距
     */
    public int mScaleMargin;

    public Scroller mScroller;
    public OnScrollListener mScrollListener;
    /**
     * Holds the last result of computeScrollOffset: true while a scroll animation is still
     * producing offsets, false once it has ended.
     */
    public Boolean isFinish = true;
    public boolean scrollEnable = true;

    public BaseScaleView(Context context) {
        super(context);
        init(null);
    }

    public BaseScaleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public BaseScaleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @TargetApi(21)
    public BaseScaleView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(attrs);
    }

    /**
     * 滚动中回调
     */
    public interface OnScrollListener {
        void onScaleScroll(int progress);
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        // computeScroll runs as part of drawing. Each true result moves the view and invalidates
        // it, which schedules the next frame. The loop stops on the first false result.
        isFinish = mScroller.computeScrollOffset();
        if (isFinish) {
            scrollTo(mScroller.getCurrX(), mScroller.getCurrY());
            invalidate();
        }
    }

    public boolean getFinish() {
        return isFinish;
    }

    public int getMax() {
        return mMax;
    }

    public void init(AttributeSet attrs) {
        // With null attrs the defaults apply: min 0, max 10000, margin 15 px and height 20 px.
        // getDimensionPixelOffset treats its default as raw pixels.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, ATTR);
        mMin = typedArray.getInteger(LF_SCALE_MIN, 0);
        mMax = typedArray.getInteger(LF_SCALE_MAX, 10000);
        mScaleMargin = typedArray.getDimensionPixelOffset(LF_SCALE_MARGIN, 15);
        mScaleHeight = typedArray.getDimensionPixelOffset(LF_SCALE_HEIGHT, 20);
        typedArray.recycle();
        mScroller = new Scroller(getContext());
        // init runs inside this class's constructor, so a subclass's initVar executes before that
        // subclass's own field initializers have run.
        initVar();
    }

    /**
     * 是否能滑动
     */
    public boolean isScrollEnable() {
        return scrollEnable;
    }

    public abstract void initVar();

    @Override
    public void onDraw(Canvas canvas) {
        paint.setColor(Color.GRAY);
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
        onDrawLine(canvas, paint);
        onDrawScale(canvas, paint);
        onDrawPointer(canvas, paint);
        super.onDraw(canvas);
    }

    public abstract void onDrawLine(Canvas canvas, Paint paint);

    public abstract void onDrawPointer(Canvas canvas, Paint paint);

    public abstract void onDrawScale(Canvas canvas, Paint paint);

    /**
     * 跳转到准确的刻度
     */
    public void setCurScale(int scale) {
        // Out-of-range values are ignored silently. With the defaults, 10001 or -1 leaves the view
        // unchanged.
        if (scale < mMin || scale > mMax) {
            return;
        }
        scrollToScale(scale);
        postInvalidate();
    }

    /**
     * 改变刻度尺
     */
    public void setCurScaleFinish(int scale) {
        if (scale < mMin || scale > mMax) {
            return;
        }
        scrollToScale(scale);

        postInvalidate();
    }

    public boolean setFinish(boolean finish) {
        return isFinish = finish;
    }

    public void setMax(int i) {
        // Only the bound is stored; the current position is not clamped to the new maximum.
        mMax = i;
        postInvalidate();
    }

    /**
     * 设置滚动监听
     */
    public void setOnScrollListener(OnScrollListener listener) {
        mScrollListener = listener;
    }

    /**
     * 设置是否可以滑动
     */
    public void setScrollEnable(boolean scrollEnable) {
        this.scrollEnable = scrollEnable;
    }

    public void smoothScrollBy(int cx, int cy, int type) {
        this.type = type;
        // Each scroll starts from the scroller's final position, not the current one, so calls
        // chain. For example, if the final X is 100, smoothScrollBy(50, 0, t) animates toward 150
        // even if the previous scroll is unfinished. Nothing here invalidates the view, so the
        // animation advances only once a redraw runs computeScroll.
        mScroller.startScroll(mScroller.getFinalX(), mScroller.getFinalY(), cx, cy);
    }

    public void smoothScrollByFinish(int cx, int cy, int type) {
        mScroller.startScroll(mScroller.getFinalX(), mScroller.getFinalY(), cx, cy);
        this.type = type;
    }

    public void smoothScrollTo(int fx, int fy) {
        // Turns the absolute target into a delta from the final position. For example, a final X
        // of 200 and fx 350 give dx 150.
        int dx = fx - mScroller.getFinalX();
        int dy = fy - mScroller.getFinalY();
        smoothScrollBy(dx, dy, 1);
    }

    /**
     * 根据偏移值，滚动到准确的刻度值
     */
    public abstract void scrollToScale(int scale);
}
