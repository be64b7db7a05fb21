/*
 * Shows a large image by decoding only the visible horizontal band with BitmapRegionDecoder.
 * setImage opens the decoder, records the image size and requests layout. onMeasure then fits the
 * image width to the view width, computing scale and a visibleRect in image coordinates whose
 * height is viewHeight / scale. Drags shift visibleRect through onScroll. Flings run the Scroller,
 * which computeScroll copies into visibleRect. Each onDraw decodes visibleRect, reusing the
 * previous bitmap as inBitmap, and draws it scaled. Movement is vertical only; the full image
 * width is always shown.
 */
package view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Scroller;

import androidx.annotation.Nullable;

import java.io.IOException;
import java.io.InputStream;

public class BigView extends View implements GestureDetector.OnGestureListener, View.OnTouchListener {
    public Rect visibleRect;
    public Bitmap bitmap;
    public BitmapRegionDecoder regionDecoder;
    public BitmapFactory.Options decodeOptions;
    public int imageWidth, imageHeight, viewWidth, viewHeight;
    /**
     * View pixels per image pixel. For example, a 1080-wide view showing a 2160-wide image gives
     * 0.5, so visibleRect spans twice the view height in image rows.
     */
    public float scale;
    public Scroller scroller;
    public GestureDetector gestureDetector;

    public BigView(Context context) {
        this(context, null);
    }

    public BigView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BigView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        visibleRect = new Rect();
        decodeOptions = new BitmapFactory.Options();
        gestureDetector = new GestureDetector(context, this);
        setOnTouchListener(this);
        scroller = new Scroller(context);
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        if (scroller.isFinished()) {
            return;
        }
        if (scroller.computeScrollOffset()) {
            visibleRect.top = scroller.getCurrY();
            // Bottom is rebuilt from top so the band keeps its height of viewHeight / scale rows.
            visibleRect.bottom = visibleRect.top + (int) (viewHeight / scale);
            invalidate();
        }
    }

    @Override
    public boolean onDown(MotionEvent e) {
        //停止滚动
        if (!scroller.isFinished()) {
            scroller.forceFinished(true);
        }
        return true;
    }

    @Override
    public void onShowPress(MotionEvent e) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // Velocity is negated because an upward fling (negative velocityY) must move the band down
        // the image. Y is bounded to [0, imageHeight − band height], so the bottom never passes
        // the last image row.
        scroller.fling(0, visibleRect.top, 0, (int) -velocityY, 0, 0, 0, imageHeight - (int) (viewHeight / scale));
        return false;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (regionDecoder == null) {
            return;
        }
        // On the first draw bitmap is null and a new bitmap is allocated. Later draws reuse it,
        // which relies on inMutable set in setImage.
        decodeOptions.inBitmap = bitmap;
        bitmap = regionDecoder.decodeRegion(visibleRect, decodeOptions);
        Matrix matrix = new Matrix();
        //放大了多少倍
        matrix.setScale(scale, scale);
        // The matrix maps decoded image pixels onto view pixels, so the band fills the view width.
        canvas.drawBitmap(bitmap, matrix, null);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();
        // Every measure pass resets the band to the top of the image. Before an image is set,
        // imageWidth is 0, so the float division yields Infinity and bottom becomes 0; onDraw
        // skips that state because regionDecoder is null.
        visibleRect.top = 0;
        visibleRect.left = 0;
        visibleRect.right = imageWidth;
        //当前控件宽度与图片宽度的比例
        scale = viewWidth / (float) visibleRect.right;
        //可视区域的底部，visibleRect是在图像中取的一个矩形
        visibleRect.bottom = (int) (viewHeight / scale);
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // distanceY is positive when the finger moves up, which moves the band down the image. For
        // example, with a 4000-row image and a 1200-row band, a top of 3000 gives bottom 4200,
        // which the second check clamps to top 2800 and bottom 4000.
        visibleRect.offset(0, (int) distanceY);
        if (visibleRect.top < 0) {
            visibleRect.top = 0;
            //scale = viewWidth/image
            visibleRect.bottom = (int) (viewHeight / scale);
        }
        if (visibleRect.bottom > imageHeight) {
            visibleRect.top = imageHeight - (int) (viewHeight / scale);
            visibleRect.bottom = imageHeight;
        }
        invalidate();
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Every touch goes to the detector. onDown returns true so the detector keeps receiving
        // the rest of the gesture.
        return gestureDetector.onTouchEvent(event);
    }

    public void setImage(InputStream inputStream) {
        try {
            // On IOException the stack trace is printed and regionDecoder keeps its previous
            // value, which is null on the first call.
            regionDecoder = BitmapRegionDecoder.newInstance(inputStream, false);
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (regionDecoder != null) {
            imageWidth = regionDecoder.getWidth();
            imageHeight = regionDecoder.getHeight();
        }
        // Mutability is required for inBitmap reuse. RGB_565 uses 2 bytes per pixel and has no
        // alpha. requestLayout leads to onMeasure, which recomputes scale for the new size.
        decodeOptions.inMutable = true;
        decodeOptions.inPreferredConfig = Bitmap.Config.RGB_565;
        decodeOptions.inJustDecodeBounds = false;
        requestLayout();
    }
}
