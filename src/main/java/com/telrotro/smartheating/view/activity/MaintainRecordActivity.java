/*
 * Shows the current account's repair-record web page in a WebView and lets that page pick a file
 * or take a photo for upload. loadUrl builds the page address from stored account and house
 * values, then shows either the WebView or the error panel and registers the chooser callbacks. A
 * chooser callback parks the page's ValueCallback in uploadMessage or uploadMessageAboveL and
 * opens a bottom sheet. Its options start a picker (request 101 or 100) or the camera (request
 * 102, after the camera permission). onActivityResult, onResume and the sheet's dismiss listener
 * hand a result or null to the parked callback and clear it, and JsBridge lets page script close
 * the screen or open the dialer.
 */
package com.telrotro.smartheating.view.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.telrotro.smartheating.R;
import com.telrotro.smartheating.http.LogUtil;
import com.telrotro.smartheating.util.SpUtil;
import com.telrotro.smartheating.util.ZpImageUtils;
import com.telrotro.smartheating.view.activity.base.BaseActivity;
import com.telrotro.smartheating.view.activity.base.BaseWebview;
import com.telrotro.smartheating.view.widget.AndroidBug5497Workaround;
import com.telrotro.smartheating.view.widget.ZpWebChromeClient;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import utils.NetworkUtil;

public class MaintainRecordActivity extends BaseActivity {

    @BindView(R.id.webview)
    public BaseWebview mWebview;
    @BindView(R.id.progressBar)
    public ProgressBar mProgressBar;
    @BindView(R.id.rl_error)
    public RelativeLayout mRlError;
    @BindView(R.id.btn_retry)
    public Button mBtnRetry;

    /**
     * The chooser sheet now on screen; showChooserDialog replaces it on each request, and
     * dismissDialog clears it so the guard in onResume stops holding callbacks back.
     */
    public BottomSheetDialog bottomSheetDialog;    // 弹窗

    /* 文件上传 */
    public static final int REQUEST_SELECT_FILE_CODE = 100;
    /**
     * Pending callback from showFileChooserCallBack; each path that answers it passes results or
     * null and then sets it to null.
     */
    public ValueCallback<Uri[]> uploadMessageAboveL;  //5.0+ 图片上传回调
    /**
     * Pending single-file callback from openFileChooserCallBack, answered with one Uri or null and
     * then cleared.
     */
    public ValueCallback<Uri> uploadMessage;    //5.0- 图片上传回调

    /**
     * File the camera writes into: created by openCamera and read by handleCapturedImage when
     * request 102 returns.
     */
    public File photoFile;
    /**
     * Starts as a relative path; loadUrl stores the full address, with host and query, back into
     * this field.
     */
    public String url = "/floorheat_h5_web/maintainRecord";

    /**
     * These three values go to ZpImageUtils.compressImage in the order minimum width, minimum
     * height, then size.
     */
    public static final int IMAGE_COMPRESS_SIZE_DEFAULT = 400;        // 相片压缩大小
    public static final int COMPRESS_MIN_WIDTH = 675;      // 相片最小宽度
    public static final int COMPRESS_MIN_HEIGHT = 900;     // 相片最小高度

    @Override
    public int getLayoutResId() {
        return R.layout.activity_maintain_record;
    }

    @Override
    public void initView() {
        super.initView();
        // On Lollipop and later the layout runs under the status bar, which is made transparent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            //清除标志FLAG_TRANSLUCENT_STATUS（有点不同于SYSTEM_UI_FLAG_FULLSCREEN）
            //加上标志FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            //设置状态栏颜色为透明
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        AndroidBug5497Workaround.assistActivity(this);
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    public final void loadUrl() {
        // With no connection the error panel with its retry button is shown, and nothing is loaded
        // or registered.
        if (!NetworkUtil.isNetworkConnected(mContext)) {
            showErrorView();
            return;
        }

        // For example, account 7, house 3 and house name A give H5_HOST +
        // "/floorheat_h5_web/maintainRecord?accountId=7&positionId=3&positionName=A".
        url = com.telrotro.smartheating.http.NetConst.H5_HOST + url + "?accountId=" + SpUtil.getAccountId() + "&positionId=" + SpUtil.getHouseId() + "&positionName=" + SpUtil.getHouseName();
        LogUtil.e("MaintainRecordActivity", "-----用户维修记录url：" + url);

        showWebView();
        // Hands the address and a JsBridge instance to the WebView's own setup, so page script can
        // reach the bridge's annotated methods.
        mWebview.initWebView(mWebview, url, new JsBridge());
        doCheckPermissions();

        mWebview.setOpenFileChooserCallBack(new ZpWebChromeClient.OpenFileChooserCallBack() {

            @Override
            public void openFileChooserCallBack(ValueCallback<Uri> uploadMsg, String acceptType) {
                //</5.0（图片选择功能）
                uploadMessage = uploadMsg;
                showChooserDialog(0, null);
            }

            @Override
            public void showFileChooserCallBack(ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
                // An earlier multi-file request that is still pending is answered with null first,
                // so it is finished before the new callback takes its place.
                if (uploadMessageAboveL != null) {
                    uploadMessageAboveL.onReceiveValue(null);
                }

                uploadMessageAboveL = filePathCallback;
                // Flag 1 makes the sheet's choose option use the page's FileChooserParams intent;
                // flag 0 makes it use a generic content picker.
                showChooserDialog(1, fileChooserParams);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
            }
        });
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    public void initData() {
        super.initData();
        loadUrl();
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    public void doCheckPermissions() {
        // Replaces the process-wide StrictMode VM policy with the one this builder produces when
        // build() is called.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();
    }

    /**
     * 选择文件
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public final void startFileChooser(int flag, WebChromeClient.FileChooserParams fileChooserParams) {
        // Flag 0 opens a GET_CONTENT picker for any MIME type, answered under request 101 to
        // uploadMessage. Any other flag uses the params' own intent under request 100, answered to
        // uploadMessageAboveL.
        switch (flag) {
            case 0:
                Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                i.addCategory(Intent.CATEGORY_OPENABLE);
                i.setType("*/*");
                startActivityForResult(Intent.createChooser(i, "File Browser"), 101);
                break;
            default:
                try {
                    // When no app can handle the chooser intent, the pending multi-file callback
                    // is cleared.
                    startActivityForResult(fileChooserParams.createIntent(), REQUEST_SELECT_FILE_CODE);
                } catch (ActivityNotFoundException e) {
                    uploadMessageAboveL = null;
                }
                break;
        }
    }

    /**
     * 加载错误页
     */
    public final void showErrorView() {
        // The error panel and the WebView are shown one at a time; showWebView reverses this.
        mRlError.setVisibility(View.VISIBLE);
        mWebview.setVisibility(View.GONE);
    }

    /**
     * 加载对话框
     *
     * @param flag
     */
    public final void showChooserDialog(final int flag, final WebChromeClient.FileChooserParams fileChooserParams) {
        // A new sheet is built on each call, so the listeners below capture this call's flag and
        // params.
        bottomSheetDialog = new BottomSheetDialog(this, R.style.Dialog_NoTitle);
        // 设置监听 dialog 隐藏事件
        bottomSheetDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // 5.0+通知重新选择图片
                if (uploadMessageAboveL != null) {
                    uploadMessageAboveL.onReceiveValue(null);
                    uploadMessageAboveL = null;
                }
            }
        });
        View dialogLayout = LayoutInflater.from(this).inflate(R.layout.dialog_camera, null);
        LinearLayout mLlChoicePhoto = dialogLayout.findViewById(R.id.ll_choicephoto);
        LinearLayout mLlOpenCamera = dialogLayout.findViewById(R.id.ll_opencamera);
        LinearLayout mLlCancel = dialogLayout.findViewById(R.id.ll_cancel);
        mLlChoicePhoto.setOnClickListener(new View.OnClickListener() {
            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onClick(View v) {
                startFileChooser(flag, fileChooserParams);
            }
        });
        mLlOpenCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The camera option ignores the flag; handleCapturedImage answers whichever
                // callback is pending.
                takeCameraPhoto();
            }
        });
        mLlCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
            }
        });

        bottomSheetDialog.setContentView(dialogLayout);
        bottomSheetDialog.show();
    }

    public final void showWebView() {
        mRlError.setVisibility(View.GONE);
        mWebview.setVisibility(View.VISIBLE);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public final void handleCapturedImage() {
        // If the capture file is missing, nothing is answered here; the onResume that follows
        // answers null instead.
        if (photoFile != null && photoFile.exists()) {
            String picPath = photoFile.getAbsolutePath();

            //进行针对图片压缩处理

            File bitmapFile = ZpImageUtils.compressImage(this, picPath,
                    COMPRESS_MIN_WIDTH, COMPRESS_MIN_HEIGHT, IMAGE_COMPRESS_SIZE_DEFAULT);

            Uri uri = Uri.fromFile(bitmapFile);

            // Asks the media scanner to index the compressed file so it appears in galleries.
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));

            Uri result = Uri.fromFile(bitmapFile);

            if (uploadMessage != null) {
                // The single-file callback gets the original capture path parsed as a Uri, not the
                // compressed copy.
                uploadMessage.onReceiveValue(Uri.parse(picPath));
                uploadMessage = null;
            }

            if (uploadMessageAboveL != null) {
                uploadMessageAboveL.onReceiveValue(new Uri[]{result});
                uploadMessageAboveL = null;
            }
        }
    }

    //调起系统相机
    public void openCamera() {
        // createImageFile returns null on I/O failure, and then the camera is not started.
        photoFile = createImageFile();
        if (photoFile == null) {
            return;
        }

        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Uri imgUri;
        // Apps targeting above API 23 pass a content Uri from the "<package>.UploadFileProvider"
        // FileProvider; FileProvider.getUriForFile throws if no provider matches that authority
        // and path. Apps targeting 23 or lower pass a plain file Uri.
        if (getApplicationInfo().targetSdkVersion > Build.VERSION_CODES.M) {
            imgUri = FileProvider.getUriForFile(MaintainRecordActivity.this,
                    mContext.getPackageName() + ".UploadFileProvider", photoFile);
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, imgUri);
        } else {
            imgUri = Uri.fromFile(photoFile);
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, imgUri);
        }
        //保存图片到imgUri里面
        startActivityForResult(takePictureIntent, 102);
    }

    /**
     * Nulling the reference after dismiss lets onResume see that no sheet is showing.
     */
    public final void dismissDialog() {
        if (bottomSheetDialog != null) {
            bottomSheetDialog.dismiss();
            bottomSheetDialog = null;
        }
    }

    public final File createImageFile() {
        // Name is "IMG_" plus a yyyyMMddHHmmss stamp; createTempFile adds its own unique part, so
        // two photos in the same second get different files.
        String timeStamp = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
        String imageFileName = "IMG_" + timeStamp;
        File image = null;
        try {
            String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath();
            File storageDir = new File(path);
            // The mkdirs result is ignored; if the directory can't be made, createTempFile throws
            // an IOException, which is caught here.
            storageDir.mkdirs();
            image = File.createTempFile(imageFileName, ".jpg", storageDir);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return image;
    }

    public void takeCameraPhoto() {
        // Checks for a camera first, then the permission. If the permission is missing on API 23
        // and later, it requests it under code 101, and onRequestPermissionsResult calls this
        // method again once it is granted.
        if (!getPackageManager()
                .hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)) {
            Toast.makeText(MaintainRecordActivity.this, "设备无摄像头", Toast.LENGTH_SHORT).show();
            return;
        }
        // Android6.0需要动态申请权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && checkSelfPermission(Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.CAMERA}, 101);
        } else {
            openCamera();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 101:
                // A cancelled request arrives with empty arrays, so the length check sends it to
                // the denial toast.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // 用户同意使用权限
                    takeCameraPhoto();
                } else {
                    // 用户不同意，向用户展示该权限作用
                    Toast.makeText(mContext, "请前往权限管理开启相机和相册相关权限", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        LogUtil.d("-----onActivityResult回调：", "requestCode：" + requestCode + "---resultCode：" + resultCode);

        Uri results = null;
        // The sheet is closed before dispatch so the onResume that follows is not held by the
        // showing-sheet guard and can clear any callback still pending.
        dismissDialog();

        if (requestCode == 0) {//5.0-
            if (uploadMessage != null) {
                uploadMessage.onReceiveValue(null);
                uploadMessage = null;
            } else if (uploadMessageAboveL != null) {
                uploadMessageAboveL.onReceiveValue(null);
                uploadMessageAboveL = null;
            }
            return;
        }

        switch (requestCode) {
            case REQUEST_SELECT_FILE_CODE:// 5.0+

                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                    return;
                }

                if (uploadMessageAboveL == null) {
                    return;
                }

                // parseResult yields null unless resultCode is RESULT_OK, so a cancelled picker is
                // answered with null.
                uploadMessageAboveL.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data));
                uploadMessageAboveL = null;
                break;

            case 101://5.0-
                // 文件列表
                if (uploadMessage == null)
                    return;
                // A cancelled pick or one without data leaves results null, and null is passed on.
                if (data != null && resultCode == Activity.RESULT_OK)
                    results = data.getData();
                uploadMessage.onReceiveValue(results);
                uploadMessage = null;
                break;
            case 102:

                // A successful capture is compressed and delivered; on cancel the pending callback
                // gets null, since parseResult returns null when the result is not OK.
                if (resultCode == Activity.RESULT_OK) {
                    handleCapturedImage();
                } else {
                    if (uploadMessageAboveL != null) {
                        uploadMessageAboveL.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data));
                        uploadMessageAboveL = null;
                    } else if (uploadMessage != null) {
                        uploadMessage.onReceiveValue(null);
                        uploadMessage = null;
                    }
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // While the sheet is up, for example after the permission prompt returns, pending
        // callbacks are kept. Otherwise any callback that no result answered is closed with null.
        if (bottomSheetDialog != null && bottomSheetDialog.isShowing()) {
            return;
        }
        if (uploadMessage != null) {
            uploadMessage.onReceiveValue(null);
            uploadMessage = null;
        }

        if (uploadMessageAboveL != null) {
            uploadMessageAboveL.onReceiveValue(null);
            uploadMessageAboveL = null;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back walks the page's history first and closes the screen only when there is none.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mWebview.canGoBack()) {
                mWebview.goBack();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.btn_retry})
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    public void onClickedView(View view) {
        switch (view.getId()) {
            case R.id.btn_retry:
                loadUrl();
                break;

            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Errors during WebView teardown are caught so super.onDestroy still runs.
        try {
            mWebview.clearCache(true);
            mWebview.destroy();
        } catch (Exception e) {
            e.printStackTrace();
        }
        System.gc();
        super.onDestroy();
    }

    /**
     * Methods reachable from page script; WebView calls them on a background thread, not the UI
     * thread.
     */
    public class JsBridge {
        @JavascriptInterface
        public void goBack() {
            finish();
        }

        @JavascriptInterface
        public void callPhone(String phone) {
            Intent intent = new Intent(Intent.ACTION_DIAL);
            // ACTION_DIAL only fills the number into the dialer and places no call.
            intent.setData(Uri.parse("tel:" + phone));
            startActivity(intent);
        }

        @JavascriptInterface
        public void set_title_bar_text(String title) {
            // Anything that touches views from this bridge must be posted to the UI thread like
            // this.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                }
            });
        }
    }
}
