/*
 * Shows the install order web page in a WebView and serves its file upload and camera requests.
 * loadWebView checks the network, builds the page address from the host, a fixed path and the
 * stored account id, and registers a chooser callback; when the page asks for a file, the pending
 * WebView callback is kept in uploadMessage or uploadMessageArray and a bottom sheet offers the
 * gallery or the camera. The picked file or the compressed photo comes back through
 * onActivityResult, which passes it to the stored callback and clears it. onResume, the sheet's
 * dismiss listener and onActivityResult each answer a callback still waiting with null so the page
 * is not left hanging. JsBridge lets the page dial a number or close the screen.
 */
package com.telrotro.smartheating.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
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

import com.github.anzewei.parallaxbacklayout.ParallaxBack;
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

/**
 * @Description 工单
 */
@ParallaxBack
public class InstallOrderActivity extends BaseActivity {

    /**
     * Request code for the chooser intent built from the WebView's FileChooserParams; 101 is used
     * for the plain ACTION_GET_CONTENT chooser and 102 for the camera.
     */
    public final static int REQUEST_SELECT_FILE_CODE = 100;// WebView调用文件选择器
    /**
     * Passed as the last argument of ZpImageUtils.compressImage together with the two minimum
     * sizes below.
     */
    public static final int IMAGE_COMPRESS_SIZE_DEFAULT = 400 ;// 拍照压缩图片大小
    public static final int COMPRESS_MIN_WIDTH = 675;
    public static final int COMPRESS_MIN_HEIGHT = 900;

    @BindView(R.id.webview)
    public BaseWebview mWebview;
    @BindView(R.id.progressBar)
    public ProgressBar mProgressBar;
    @BindView(R.id.rl_error)
    public RelativeLayout mRlError;
    @BindView(R.id.btn_retry)
    public Button mBtnRetry;

    /**
     * Relative page path; loadWebView puts the H5 host in front and the account id after it.
     */
    public String urlPath = "/floorheat_h5_web/constructionRecord?accountId=";
    /**
     * Pending callback of the array-based file chooser path; must be answered once, with a value
     * or null, and then cleared.
     */
    public ValueCallback<Uri[]> uploadMessageArray;
    /**
     * Pending callback of the single-Uri file chooser path, handled with the same
     * answer-once-then-clear rule.
     */
    public ValueCallback<Uri> uploadMessage;
    /**
     * File the camera is told to write into; read back in handleCompressedPhoto after the capture
     * returns.
     */
    public File photoFile;

    @OnClick(R.id.btn_retry)
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    public void onClickedView(View view) {
        // Only the retry button is routed here, and it simply reloads the page.
        switch (view.getId()) {
            case R.id.btn_retry:
                loadWebView();
                break;
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_install_order;
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    public void initData() {
        super.initData();
        // The page is loaded as soon as the screen's data setup runs.
        loadWebView();
    }

    @Override
    public void initView() {
        super.initView();
        // 沉浸式状态栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            // Translucent flags are cleared and the layout is stretched under the status bar so
            // the transparent colour set below shows the page behind it.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // 状态栏颜色设为透明
            window.setStatusBarColor(Color.TRANSPARENT);
        }

        //解决键盘遮挡问题
        AndroidBug5497Workaround.assistActivity(this);
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    public final void loadWebView() {
        // Without a network the error view with the retry button is shown and nothing is loaded.
        if (!NetworkUtil.isNetworkConnected(mContext)) {
            showErrorView();
            return;
        }

        // Builds the full address from the H5 host, the path and the account id read from SpUtil,
        // and stores it back into urlPath.
        urlPath = com.telrotro.smartheating.http.NetConst.H5_HOST + urlPath + SpUtil.getAccountId();
        LogUtil.e("InstallOrderActivity", urlPath);
        showWebView();
        // JsBridge is handed over here so the page's scripts can call its annotated methods.
        mWebview.initWebView(mWebview, urlPath, new JsBridge());
        // 检查权限
        doCheckPermissions();

        // The chooser callback is registered after the page load has started; its two entry points
        // use type 1 with params and type 0 without, which decides the intent startFileChooser
        // builds.
        mWebview.setOpenFileChooserCallBack(new ZpWebChromeClient.OpenFileChooserCallBack() {
            @Override
            public void showFileChooserCallBack(ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
                // Callback used to send one or more Uris
                if (uploadMessageArray != null) {
                    uploadMessageArray.onReceiveValue(null);
                }
                uploadMessageArray = filePathCallback;
                showChooserDialog(1, fileChooserParams);
            }

            @Override
            public void openFileChooserCallBack(ValueCallback<Uri> uploadMsg, String acceptType) {
                // Callback used to set the user provided Uri.
                uploadMessage = uploadMsg;
                // The single-Uri path has no FileChooserParams, so type 0 makes startFileChooser
                // fall back to a plain ACTION_GET_CONTENT intent.
                showChooserDialog(0, null);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
            }
        });
    }

    public final void showErrorView() {
        mRlError.setVisibility(View.VISIBLE);
        mWebview.setVisibility(View.GONE);
    }

    public BottomSheetDialog bottomSheetDialog;

    /**
     * Description :显示选择对话框
     */
    public final void showChooserDialog(final int type, final WebChromeClient.FileChooserParams params) {
        // A new sheet is built on every request; the field keeps the latest one so dismissDialog
        // and onResume can check it.
        bottomSheetDialog = new BottomSheetDialog(this,
                R.style.Dialog_NoTitle);
        // Closing the sheet, whether by Cancel, by tapping outside or through dismissDialog,
        // answers a waiting array callback with null and clears it.
        bottomSheetDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (uploadMessageArray != null) {
                    uploadMessageArray.onReceiveValue(null);
                    uploadMessageArray = null;
                }
            }
        });
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_camera,
                null);
        LinearLayout llChoicephoto = view.findViewById(R.id.ll_choicephoto);
        LinearLayout llOpencamera = view.findViewById(R.id.ll_opencamera);
        LinearLayout llCancel = view.findViewById(R.id.ll_cancel);
        llChoicephoto.setOnClickListener(new View.OnClickListener() {
            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onClick(View v) {
                startFileChooser(type, params);
            }
        });
        llOpencamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                takeCameraPhoto();
            }
        });
        llCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
            }
        });
        bottomSheetDialog.setContentView(view);
        bottomSheetDialog.show();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public final void startFileChooser(int type, WebChromeClient.FileChooserParams fileChooserParams) {
        // Type 0 opens any openable file with result code 101; any other type uses the intent the
        // WebView built from its params, with REQUEST_SELECT_FILE_CODE.
        if (type == 0) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("*/*");
            startActivityForResult(Intent.createChooser(intent, "File Browser"), 101);
        } else {
            try {
                startActivityForResult(fileChooserParams.createIntent(), REQUEST_SELECT_FILE_CODE);
            } catch (ActivityNotFoundException e) {
                uploadMessageArray = null;
            }
        }
    }

    public final void showWebView() {
        mRlError.setVisibility(View.GONE);
        mWebview.setVisibility(View.VISIBLE);
    }

    /**
     * java和JavaScript交互代码封装
     */
    public class JsBridge {

        /**
         * Called from the page's JavaScript; opens the dialer with the number filled in as a tel:
         * Uri rather than placing the call.
         */
        @JavascriptInterface
        public void callPhone(String phone) {
            Intent intent = new Intent(Intent.ACTION_DIAL);
            Uri data = Uri.fromParts("tel", phone, null);
            intent.setData(data);
            startActivity(intent);
        }

        @JavascriptInterface
        public void set_title_bar_text(final String titleName) {

            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                }
            });
        }

        @JavascriptInterface
        public void goBack() {
            // Lets the page close this screen directly, without walking back through its web
            // history.
            finish();
        }

    }

    /**
     * Description: 解决Android 7.0权限问题 FileUriExposedException
     * Android 7以后，直接向外暴露本地Uri会报FileUriExposedException，尽量使用FileProvider代替
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    public void doCheckPermissions() {
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public final void handleCompressedPhoto() {
        // Does nothing when no photo file was created or the camera left it missing, so a waiting
        // callback is then left for onResume to clear.
        if (photoFile != null && photoFile.exists()) {
            String path = photoFile.getAbsolutePath();
            // The photo is compressed with the fixed minimum width 675, minimum height 900 and the
            // 400 size value, and the returned file is what the array callback receives.
            File f = ZpImageUtils.compressImage(this, path, COMPRESS_MIN_WIDTH,
                    COMPRESS_MIN_HEIGHT, IMAGE_COMPRESS_SIZE_DEFAULT);
            Uri result = Uri.fromFile(f);
            // Asks the media scanner to index the compressed file so it shows up in the gallery.
            sendBroadcast(new Intent(
                    Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                    result));
            if (uploadMessage != null) {
                uploadMessage.onReceiveValue(Uri.parse(path));
                uploadMessage = null;
            }
            if (uploadMessageArray != null) {
                uploadMessageArray.onReceiveValue(new Uri[]{result});
                uploadMessageArray = null;
            }
        }
    }

    /**
     * Description:拍照，并判断是否需要相机权限
     */
    public void takeCameraPhoto() {
        PackageManager packageManager = this.getPackageManager();
        // Uses the camera.any feature, which counts a front or external camera as well as a rear
        // one.
        boolean hasCamera = packageManager.hasSystemFeature("android.hardware.camera.any");
        if (!hasCamera) {
            Toast.makeText(this, "设备无摄像头", Toast.LENGTH_SHORT).show();
            return;
        }
        // From Android 6.0 the camera permission is checked at run time; if it is missing the
        // request goes out with code 101 and onRequestPermissionsResult calls this method again
        // once it is granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int hasCameraPermission = checkSelfPermission(Manifest.permission.CAMERA);
            if (hasCameraPermission != PackageManager.PERMISSION_GRANTED) {
                //没有权限，申请权限。
                requestPermissions(new String[]{Manifest.permission.CAMERA}, 101);
            } else {
                openCamera();
            }
        } else {
            openCamera();
        }
    }

    /**
     * Description:打开照相机
     */
    public void openCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // A missing file means there is nowhere for the camera to write, so the capture is not
        // started.
        photoFile = createImageFile();
        if (photoFile == null) {
            Toast.makeText(this, "无法创建图片文件", Toast.LENGTH_SHORT).show();
            return;
        }
        Uri fileUri;
        // The choice depends on the app's target SDK, not the device version: above 23 a content
        // Uri from the FileProvider with authority package name plus .UploadFileProvider is used
        // instead of a raw file Uri.
        if (getApplicationInfo().targetSdkVersion > Build.VERSION_CODES.M) {
            // 如果在Android7.0以上,使用FileProvider获取Uri
            fileUri = FileProvider.getUriForFile(this, mContext.getPackageName()
                    + ".UploadFileProvider", photoFile);
        } else {
            fileUri = Uri.fromFile(photoFile);//7.0以下获取文件Uri
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
        // Request code 102 routes the result to the photo case of onActivityResult.
        startActivityForResult(intent, 102);
    }

    /**
     * Description: 创建一个用来保存照片的文件
     */
    @SuppressLint("SimpleDateFormat")
    public final File createImageFile() {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
        // The name is IMG_ followed by a 14-digit time stamp; createTempFile adds random digits
        // and the .jpg suffix, so two shots in the same second still get different files.
        String imageFileName = "IMG_" + timeStamp;
        File file = null;
        try {
            // 获取SD卡目录
            String storageDirStr = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath();
            File storageDir = new File(storageDirStr);
            // The public Pictures folder is created on first use; createTempFile throws an
            // IOException if it still cannot be written.
            if (!storageDir.exists()) {
                //第一次创建文件夹
                storageDir.mkdirs();
            }
            // 在SD卡目录下创建一个临时文件
            file = File.createTempFile(imageFileName,   // prefix 文件前缀
                    ".jpg",      // suffix 文件后缀
                    storageDir  // directory 文件夹目录
            );
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Null when file creation failed, which openCamera checks for.
        return file;
    }

    /**
     * Description: 获取回调
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        LogUtil.d("-----onActivityResult回调：","requestCode："+requestCode+"---resultCode："+resultCode);

        // The chooser sheet is closed on every result, whatever the request code.
        dismissDialog();//关闭选择弹窗

        // 结束未完成的文件选择任务
        if (requestCode == 0) {
            if (uploadMessage != null) {
                uploadMessage.onReceiveValue(null);
                uploadMessage = null;
                return;
            } else if (uploadMessageArray != null) {
                uploadMessageArray.onReceiveValue(null);
                uploadMessageArray = null;
                return;
            }
        }

        switch (requestCode) {
            case REQUEST_SELECT_FILE_CODE:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    if (uploadMessageArray == null) {
                        return;
                    }
                    // parseResult gives the picked Uris for RESULT_OK and null otherwise, so a
                    // cancelled pick still answers the callback.
                    uploadMessageArray.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, intent)); // 返回选择的文件
                    uploadMessageArray = null;
                }
                break;

            case 101:// WebView 5.0以下，返回选择文件
                if (uploadMessage == null)
                    return;
                // A cancelled pick or a missing intent sends null, which ends the page's pending
                // upload with no file.
                Uri result1 = intent == null || resultCode != RESULT_OK ? null : intent.getData();
                uploadMessage.onReceiveValue(result1);
                uploadMessage = null;
                break;

            case 102:// 拍照
                // On success the photo is compressed and delivered; on cancel whichever callback
                // is waiting gets an empty answer.
                if (resultCode == RESULT_OK) {
                    handleCompressedPhoto();//压缩图片
                } else {
                    if (uploadMessageArray != null) {
                        uploadMessageArray.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, intent));
                        uploadMessageArray = null;
                    } else if (uploadMessage != null) {
                        uploadMessage.onReceiveValue(null);
                        uploadMessage = null;
                    }
                }
                break;
        }
    }

    /**
     * Description:关闭选择窗口
     */
    public final void dismissDialog() {
        // Clearing the field afterwards keeps onResume from seeing a sheet that is already closed.
        if (bottomSheetDialog != null) {
            bottomSheetDialog.dismiss();
            bottomSheetDialog = null;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first steps through the page's own history and only closes the screen when there is
        // nothing left to go back to.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            if (mWebview.canGoBack()) {
                mWebview.goBack();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResume() {
        super.onResume();
        // While the sheet is still open the user may still pick a source, so pending callbacks are
        // kept.
        if (bottomSheetDialog != null && bottomSheetDialog.isShowing()) {
            return;
        }
        // 清空未完成的文件选择回调
        if (uploadMessage != null) {
            uploadMessage.onReceiveValue(null);
            uploadMessage = null;
        }
        if (uploadMessageArray != null) {
            uploadMessageArray.onReceiveValue(null);
            uploadMessageArray = null;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 101 here is the camera permission request; it does not clash with the 101 used for
        // file results because that one arrives in onActivityResult.
        switch (requestCode) {
            /*
             * 相机权限请求结果
             */
            case 101:
                // An empty result array, which happens when the request is interrupted, counts as
                // a refusal and shows the hint to enable the permission.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    //已授权
                    takeCameraPhoto();
                } else {
                    Toast.makeText(mContext, "请前往权限管理开启相机和相册相关权限", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        try {
            // Clearing the cache and destroying the WebView is wrapped so a failure there still
            // lets super.onDestroy run.
            mWebview.clearCache(true);
            mWebview.destroy();
        } catch (Exception e) {
            e.printStackTrace();
        }
        System.gc();
        super.onDestroy();
    }
}
