/*
 * Lets the user pick images from the device gallery and keeps the chosen items in medias. A button
 * click calls photoAndCamera, which opens the PictureSelector gallery for images only under
 * CHOOSE_REQUEST. The answer comes back through onActivityResult, which replaces the list and logs
 * each path.
 */
package com.telrotro.smartheating.view.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.telrotro.smartheating.R;
import com.telrotro.smartheating.http.LogUtil;
import com.telrotro.smartheating.view.activity.base.BaseTitleActivity;

import java.util.ArrayList;
import java.util.List;

public class TempActivity extends BaseTitleActivity {
    public List<LocalMedia> medias;
    @BindView(R.id.btn_pic)
    public Button mBtnPic;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_temp;
    }

    @Override
    public void initView() {
        super.initView();
        initTitle("临时相册");
        // Starts as an empty list, so code that reads medias before any pick sees size 0 rather
        // than null.
        medias = new ArrayList<>();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or any non-OK result leaves the previous list unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // The list is replaced, not appended to: picking 2 images and then 3 leaves 3.
                    medias = selectList;
                    for (int i = 0; i < medias.size(); i++) {
                        LogUtil.d("TempActivity", "选择图片路径：" + medias.get(i).getPath());
                    }
                    break;
            }
        }
    }

    @OnClick({R.id.btn_pic})
    public void onClickedView(View view) {
        switch (view.getId()) {
            case R.id.btn_pic:
                //选择照片获取拍照
                photoAndCamera();
                break;
        }
    }


    /**
     * 选择照片获取拍照
     */
    public void photoAndCamera() {
        // Images only, shown with the white picture style; the result returns under
        // CHOOSE_REQUEST.
        PictureSelector.create(TempActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_white_style)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }
}
