// Stand-in for the com.github.anzewei.parallaxbacklayout library, which no registry serves: a lifecycle
// callback that gives every @ParallaxBack activity a plain swipe-from-the-left-edge-to-finish gesture
// (no parallax animation of the previous activity).
package com.github.anzewei.parallaxbacklayout;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class ParallaxHelper implements Application.ActivityLifecycleCallbacks {

    private static final String EDGE_TAG = "parallax_back_edge";
    private static final int EDGE_WIDTH_DP = 12;

    private static ParallaxHelper instance;

    public static synchronized ParallaxHelper getInstance() {
        if (instance == null) {
            instance = new ParallaxHelper();
        }
        return instance;
    }

    private ParallaxHelper() {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Added after onCreate so the content view is in place; the strip sits on top of it.
        if (!activity.getClass().isAnnotationPresent(ParallaxBack.class)) {
            return;
        }
        View decor = activity.getWindow().getDecorView();
        if (decor.findViewWithTag(EDGE_TAG) != null) {
            return;
        }
        int width = (int) (EDGE_WIDTH_DP * activity.getResources().getDisplayMetrics().density);
        View edge = new View(activity);
        edge.setTag(EDGE_TAG);
        edge.setOnTouchListener(new EdgeSwipe(activity));
        ((FrameLayout) decor).addView(edge,
                new FrameLayout.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.START));
    }

    /** Finishes the activity when a drag that began on the edge strip travels a third of the screen. */
    private static class EdgeSwipe implements View.OnTouchListener {
        private final Activity activity;
        private float downX;

        EdgeSwipe(Activity activity) {
            this.activity = activity;
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                downX = event.getRawX();
            } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                int screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
                if (event.getRawX() - downX > screenWidth / 3f) {
                    activity.finish();
                }
            }
            return true;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
