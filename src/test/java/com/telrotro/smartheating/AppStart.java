/*
 * Runs the login screen under Robolectric against the local sign-in and controller servers from
 * TestEnv, then prints what the screen shows. show lays out the window at 1080x1920, texts prints
 * each visible text or hint depth-first, and the drawn screen is saved as a PNG.
 */
package com.telrotro.smartheating;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telrotro.smartheating.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import standin.controller.ControllerStandIn;

/**
 * The start command (README): starts the stand-ins, creates AppApplication, opens the launcher activity as Android
 * would, and writes out what the screen shows: its visible texts, and a PNG in target/screens/. Not part of the tests
 * (surefire excludes it); run with -Dtest=AppStart.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        // The sign-in server stays up for the whole JVM, while the controller started next belongs
        // to this run and is stopped in finally.
        TestEnv.signIn();
        ControllerStandIn controller = TestEnv.controller();
        try {
            TestEnv.wifi("127.0.0.5");
            Activity launcher = Robolectric.buildActivity(LoginActivity.class).setup().get();
            System.out.println("Application: " + launcher.getApplication().getClass().getName());
            show(launcher, "login");
        } finally {
            controller.stop();
        }
    }

    static void show(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        // Fixed exact specs give the layout and the bitmap one shared size, whatever display
        // Robolectric emulates.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        System.out.println("Screen " + activity.getClass().getSimpleName() + ":");
        texts(root, "  ");
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File("target/screens/" + name + ".png");
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("Picture: " + out.getAbsolutePath());
    }

    private static void texts(View view, String indent) {
        // A view that is not VISIBLE skips its whole subtree.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // An empty field prints its hint instead, so a blank input still shows its
            // placeholder.
            CharSequence shown = text.getText().length() > 0 ? text.getText() : text.getHint();
            if (shown != null && shown.length() > 0) System.out.println(indent + shown);
        }
        if (view instanceof ViewGroup) {
            // Children keep the same indent, so the output is a flat list in depth-first order.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), indent);
        }
    }
}
