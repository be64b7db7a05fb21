package com.telrotro.smartheating.view.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;

/** Photo-picker screen: opens PictureSelector's gallery and keeps the picked pictures. */
@RunWith(RobolectricTestRunner.class)
public class TempActivityTest {

    @Test
    public void opensTheGalleryAndKeepsThePickedPictures() {
        TempActivity a = Robolectric.buildActivity(TempActivity.class).setup().get();
        a.mBtnPic.performClick();
        ShadowActivity.IntentForResult gallery = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(PictureSelectorActivity.class.getName(), gallery.intent.getComponent().getClassName());
        assertEquals(PictureConfig.CHOOSE_REQUEST, gallery.requestCode);

        LocalMedia picked = new LocalMedia();
        picked.setPath("/sdcard/DCIM/Camera/IMG_1.jpg");
        ArrayList<LocalMedia> list = new ArrayList<>();
        list.add(picked);
        shadowOf(a).receiveResult(gallery.intent, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION, list));
        assertEquals(1, a.medias.size());
        assertEquals("/sdcard/DCIM/Camera/IMG_1.jpg", a.medias.get(0).getPath());

        // the gallery itself starts with this screen's picture_white_style
        Robolectric.buildActivity(PictureSelectorActivity.class, gallery.intent).setup();
    }
}
