/*
 * ScrollView that lets its single child be pulled past the top or bottom edge and springs it back
 * on release. onFinishInflate takes the first child as contentView, and onLayout saves that
 * child's laid-out bounds in originalRect. dispatchTouchEvent moves the child by half the finger
 * travel while at an edge. On ACTION_UP it plays a 300 ms translate animation and restores the
 * saved bounds. Overscroll effects are turned off, and onOverScrolled reports clamping to an
 * optional listener. Every touch event is still passed on to ScrollView.
 */
package view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ScrollView;

public class BounceScrollView extends ScrollView {

    public OnScrollToBottomListener bottomListener;
    public View contentView;
    public float downY;
    public Rect originalRect = new Rect();
    //判断是否滚动到顶部
    public boolean atTop = false;
    //判断是否滚动到底部
    public boolean atBottom = false;
    //判断是否需要动画
    public boolean moved = false;

    public BounceScrollView(Context context) {
        super(context);
        initView(context);
    }

    public BounceScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public interface OnScrollToBottomListener {
        public void onScrollBottomListener(boolean isBottom);
    }

    @SuppressLint("NewApi")
    public final void initView(Context context) {
        this.setOverScrollMode(View.OVER_SCROLL_NEVER);
    }

    /**
     * 判断ScrollView是否滑动到顶部
     */
    public final boolean isAtTop() {
        // This is also true when the content is shorter than the visible area. For example,
        // content 800 tall in a 1000-tall view reports both top and bottom, so it can be pulled
        // either way.
        return getScrollY() == 0 || contentView.getHeight() < getHeight() + getScrollY();
    }

    /**
     * 判断ScrollView是否滑动到底部
     */
    public final boolean isAtBottom() {
        // At bottom when the content ends at or above the visible bottom: content height ≤ view
        // height + scrollY.
        return contentView.getHeight() <= getHeight() + getScrollY();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (contentView == null) {
            return super.dispatchTouchEvent(ev);
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                //获取判断状态
                atTop = isAtTop();
                atBottom = isAtBottom();
                //获取当前DOWN的Y值
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // dy is measured from downY and halved. Dragging 200 px down from the top moves
                // the child 100 px; dragging up from the bottom moves it up the same way.
                if (atTop || atBottom) {
                    //获取每次触摸时y轴移动的距离
                    int dy = (int) (ev.getY() - downY);
                    //滚动到了contentView的顶部，允许拉动
                    //滚动到了contentView的底部，允许拉动
                    //初始状态,内容还未填满ScrollView,即ScrollView不能滑动
                    if ((atTop && dy > 0) || (atBottom && dy < 0) || (atBottom && atTop)) {
                        //获取触摸点距离改变的多少
                        int offset = (int) (dy * 0.5f);
                        //改变contentView的位置
                        contentView.layout(originalRect.left, originalRect.top + offset, originalRect.right, originalRect.bottom + offset);
                        moved = true;
                    }
                } else {
                    // While not at an edge, downY follows the finger, so a pull only counts from
                    // the point where the edge is reached.
                    downY = ev.getY();
                    atTop = isAtTop();
                    atBottom = isAtBottom();
                }
                break;
            case MotionEvent.ACTION_UP:
                // getTop() is read before the layout reset. With originalRect.top 0 and a 100 px
                // pull, the child is already back in place while the animation runs from a 100 px
                // offset to 0.
                if (moved) {
                    //回弹动画
                    TranslateAnimation taY = new TranslateAnimation(0.0f, 0.0f, contentView.getTop()
                            , originalRect.top);
                    taY.setDuration(300);
                    contentView.startAnimation(taY);
                    //手指抬起之后内容回到原处
                    contentView.layout(originalRect.left, originalRect.top, originalRect.right, originalRect.bottom);
                    atTop = false;
                    atBottom = false;
                    moved = false;
                }
                break;
            default:
                break;
        }
        // Always passed on, so ScrollView's own scrolling still handles every event.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // With no child, contentView stays null and dispatchTouchEvent passes events straight
        // through.
        if (getChildCount() > 0) {
            //获取ScrollView唯一一个子View，即内容View
            contentView = getChildAt(0);
        }
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // originalRect is overwritten on every layout pass of this view.
        if (contentView == null) {
            return;
        }
        //保存布局加载完毕的时候 contentView的位置
        originalRect.set(contentView.getLeft(), contentView.getTop(), contentView.getRight(), contentView.getBottom());
    }

    @Override
    public void onOverScrolled(int scrollX, int scrollY,
                                  boolean clampedX, boolean clampedY) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
        // clampedY is true when a scroll hits a bound. Calls with scrollY 0 (the top) are skipped,
        // so the listener receives true for a bottom clamp and false for any other non-zero
        // scroll.
        if (scrollY != 0 && bottomListener != null) {
            bottomListener.onScrollBottomListener(clampedY);
        }
    }

    public void setOnScrollToBottomListener(OnScrollToBottomListener listener) {
        bottomListener = listener;
    }
}
