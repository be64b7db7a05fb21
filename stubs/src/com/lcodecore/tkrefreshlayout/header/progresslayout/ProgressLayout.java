// Stand-in for the com.lcodecore.tkrefreshlayout library, which no registry serves: a refresh header drawing a
// circular arc that grows with the pull and turns while refreshing.
package com.lcodecore.tkrefreshlayout.header.progresslayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

public class ProgressLayout extends View {

    private static final long TURN_MILLIS = 1000;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private float fraction;
    private boolean spinning;

    public ProgressLayout(Context context) {
        super(context);
        float density = getResources().getDisplayMetrics().density;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(3 * density);
        paint.setColor(0xFF1E88E5);
    }

    public void onPullingDown(float fraction) {
        this.fraction = fraction;
        invalidate();
    }

    public void startAnim() {
        spinning = true;
        invalidate();
    }

    public void reset() {
        spinning = false;
        fraction = 0;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = 14 * getResources().getDisplayMetrics().density;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        if (spinning) {
            float start = 360f * (System.currentTimeMillis() % TURN_MILLIS) / TURN_MILLIS;
            canvas.drawArc(oval, start, 270, false, paint);
            postInvalidateOnAnimation();
        } else if (fraction > 0) {
            canvas.drawArc(oval, -90, 270 * Math.min(fraction, 1f), false, paint);
        }
    }
}
