/*
 * Hosts an order-management web page in a WebView and lets that page upload files or camera
 * photos. loadWebPage builds the page address from a host, a path and the stored account id, then
 * registers a file-chooser hook that stores the WebView's pending ValueCallback in one of two
 * fields and opens a bottom sheet. Picking a file or taking a photo starts another activity, and
 * onActivityResult, onResume and the sheet's dismiss listener each answer the pending callback
 * with a result or null and then clear it. The back key with no page history, or a goBack call
 * from the page, clears the stored login fields and returns to the login screen.
 */
package com.telrotro.smartheating.view.activity;

import android.Manifest;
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

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.telrotro.smartheating.R;
import com.telrotro.smartheating.activity.LoginActivity;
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

/***
 * 维修管理
 */
public class MaintainManagerActivity extends BaseActivity {

    public static final int COMPRESS_MIN_WIDTH = 675; // 压缩图片最小宽度
    public static final int COMPRESS_MIN_HEIGHT = 900; // 压缩图片最小高度
    /**
     * Passed with the two minimum dimensions above to ZpImageUtils.compressImage in
     * onCameraPhotoTaken.
     */
    public static final int IMAGE_COMPRESS_SIZE_DEFAULT = 400;

    @BindView(R.id.webview)
    public BaseWebview mWebview;
    @BindView(R.id.progressBar)
    public ProgressBar mProgressBar;
    @BindView(R.id.rl_error)
    public RelativeLayout mRlError;
    @BindView(R.id.btn_retry)
    public Button mBtnRetry;
    /**
     * Holds only the path and query prefix at first; loadWebPage prepends NetConst.H5_HOST,
     * appends the account id and assigns the result back to this field.
     */
    public String url = "/floorheat_h5_web/orderManagement?accountId=";
    /**
     * Request codes derive from this value: 100 for the FileChooserParams intent, 101 for the
     * legacy ACTION_GET_CONTENT chooser and 102 for the camera, and onActivityResult switches on
     * them.
     */
    public static final int REQUEST_SELECT_FILE_CODE = 100;


    public File cameraPhotoFile;// 拍照图片文件
    /**
     * The two pending WebView callbacks below are set by the chooser hook; paths that deliver a
     * value then set the field to null so it is not answered twice.
     */
    public ValueCallback<Uri> fileUploadCallback;// 回调
    public ValueCallback<Uri[]> fileUploadCallbackLollipop;//回调-Android5.0之后
    public BottomSheetDialog photoDialog;//底部弹出页面
    /**
     * Set just before the camera starts and cleared in onActivityResult; while it is true,
     * onResume leaves the pending callbacks alone so the photo can still be delivered.
     */
    private boolean awaitingCameraResult;// 等待拍照返回

    @Override
    public int getLayoutResId() {
        return R.layout.activity_maintain_manager;
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    @Override
    public void initData() {
        super.initData();

        loadWebPage();
    }

    @Override
    public void initView() {
        super.initView();
        // On API 21 and later, content is laid out under a transparent status bar instead of using
        // the translucent flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        AndroidBug5497Workaround.assistActivity(this);
    }

    /**
     * Passed to initWebView as the page's JavaScript interface; its single method lets the page
     * end the session.
     */
    public class JavascriptBridge {
        public JavascriptBridge() {
        }

        @JavascriptInterface //(android里面定义的方法必须都是这个-必须的)
        public void goBack() {
            //给h5调用方法
            logout();
        }
    }

    /**
     * With no network it shows the error panel and stops; otherwise it builds the address, shows
     * the WebView, loads the page and registers the file-chooser hooks. The retry button calls it
     * again.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    public final void loadWebPage() {

        //没有网络
        if (!NetworkUtil.isNetworkConnected(mContext)) {
            showErrorView();
            return;
        }
        // On the first call with account id 42 this yields H5_HOST +
        // "/floorheat_h5_web/orderManagement?accountId=42".
        url = com.telrotro.smartheating.http.NetConst.H5_HOST + url + SpUtil.getAccountId();
        showWebView();
        mWebview.initWebView(mWebview, url, new JavascriptBridge());
        doCheckPermissions();

        mWebview.setOpenFileChooserCallBack(new ZpWebChromeClient.OpenFileChooserCallBack() {
            @Override
            public void openFileChooserCallBack(ValueCallback<Uri> uploadMsg, String acceptType) {
                fileUploadCallback = uploadMsg;
                // Mode 0 marks the legacy single-Uri callback, so startFileChooser takes the
                // ACTION_GET_CONTENT path.
                showImageChooserDialog(0, null);
            }

            @Override
            public void showFileChooserCallBack(ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {

                // An earlier chooser request that was never answered is cancelled with null before
                // the new callback replaces it, so the WebView is not left waiting on it.
                if (fileUploadCallbackLollipop != null) {
                    fileUploadCallbackLollipop.onReceiveValue(null);
                }
                fileUploadCallbackLollipop = filePathCallback;
                // Mode 1 keeps the params so startFileChooser can build the intent from the page's
                // chooser settings.
                showImageChooserDialog(1, fileChooserParams);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
            }
        });
    }

    //<5.0 startActivityForResult
    //>=5.0 startActivityForResult
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public final void startFileChooser(int mode, WebChromeClient.FileChooserParams fileChooserParams) {
        // Mode 0 results arrive on request code 101 and mode 1 results on 100.
        if (mode == 0) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("*/*");
            startActivityForResult(Intent.createChooser(intent, "File Browser"), REQUEST_SELECT_FILE_CODE + 1);
        } else {
            try {
                startActivityForResult(fileChooserParams.createIntent(), REQUEST_SELECT_FILE_CODE);
            } catch (ActivityNotFoundException e) {
                // When no activity can handle the intent, the stored callback is dropped without
                // being given a value.
                fileUploadCallbackLollipop = null;
            }
        }
    }

    public final void showErrorView() {
        mRlError.setVisibility(View.VISIBLE);
        mWebview.setVisibility(View.GONE);
    }

    public final void showWebView() {
        mRlError.setVisibility(View.GONE);
        mWebview.setVisibility(View.VISIBLE);
    }

    public final void showImageChooserDialog(int mode, WebChromeClient.FileChooserParams fileChooserParams) {
        // A new dialog is built on each request; the field keeps the latest one so
        // dismissPhotoDialog can close it.
        photoDialog = new BottomSheetDialog(this, R.style.Dialog_NoTitle);
        photoDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Closing the sheet answers only the Lollipop-style callback with null; the legacy
                // callback is left to onActivityResult or onResume.
                if (fileUploadCallbackLollipop != null) {
                    fileUploadCallbackLollipop.onReceiveValue(null);
                    fileUploadCallbackLollipop = null;
                }
            }
        });
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_camera, null);
        LinearLayout choicePhotoLl = view.findViewById(R.id.ll_choicephoto);
        LinearLayout openCameraLl = view.findViewById(R.id.ll_opencamera);
        LinearLayout cancelLl = view.findViewById(R.id.ll_cancel);

        choicePhotoLl.setOnClickListener(new View.OnClickListener() {
            @Override
            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            public void onClick(View v) {
                // The mode and params are captured from the call that built this dialog.
                startFileChooser(mode, fileChooserParams);
            }
        });
        openCameraLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                takeCameraPhoto();
            }
        });
        cancelLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                photoDialog.dismiss();
            }
        });
        photoDialog.setContentView(view);
        photoDialog.show();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Any returning activity ends the wait set by openCamera, so later onResume calls may
        // clear leftover callbacks again.
        awaitingCameraResult = false;
        LogUtil.d("-----onActivityResult回调：", "requestCode：" + String.valueOf(requestCode) + "---resultCode：" + String.valueOf(resultCode));
        //关闭图片选择
        dismissPhotoDialog();
        // Code 0 is not among the request codes this class starts; it is handled by cancelling
        // whichever callback is pending, the legacy one first.
        if (requestCode == 0) {
            if (fileUploadCallback != null) {
                fileUploadCallback.onReceiveValue(null);
                fileUploadCallback = null;
                return;
            }
            if (fileUploadCallbackLollipop != null) {
                fileUploadCallbackLollipop.onReceiveValue(null);
                fileUploadCallbackLollipop = null;
                return;
            }
        }

        switch (requestCode) {
            case REQUEST_SELECT_FILE_CODE: {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    if (fileUploadCallbackLollipop == null) return;
                    // parseResult turns the chooser's result code and data into a Uri array, or
                    // null when the chooser was cancelled.
                    fileUploadCallbackLollipop.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, intent));
                    fileUploadCallbackLollipop = null;
                }
            }
            break;
            case REQUEST_SELECT_FILE_CODE + 1: {
                if (fileUploadCallback == null) return;
                // A cancelled result or missing data gives null, which still has to be passed to
                // release the page's request.
                Uri result = intent == null || resultCode != RESULT_OK ? null : intent.getData();
                fileUploadCallback.onReceiveValue(result);
                fileUploadCallback = null;
            }
            break;
            case REQUEST_SELECT_FILE_CODE + 2: {
                // RESULT_OK means the camera wrote to cameraPhotoFile; otherwise whichever
                // callback is still pending is answered, the Lollipop one with a parsed result and
                // the legacy one with null.
                if (resultCode == RESULT_OK) {
                    onCameraPhotoTaken();
                } else if (fileUploadCallbackLollipop != null) {   //在>=5.0版本上，如果是未点击拍照选项但是从最近照片中获取了，淡出页面后需要释放资源
                    fileUploadCallbackLollipop.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, intent));
                    fileUploadCallbackLollipop = null;
                } else if (fileUploadCallback != null) {    //在<5.0的版本上出现释放资源，同
                    fileUploadCallback.onReceiveValue(null);
                    fileUploadCallback = null;
                }
            }
            break;
            default:
                break;
        }
    }

    public final void dismissPhotoDialog() {
        // The null check lets onActivityResult call this even when no dialog is open.
        if (photoDialog != null) {
            photoDialog.dismiss();
            photoDialog = null;
        }
    }

    /**
     * Creates the target file, wraps it in a Uri the camera app can write to and starts the
     * capture on request code 102; it returns silently when the file can't be created.
     */
    public void openCamera() {
        cameraPhotoFile = createImageFile();
        if (cameraPhotoFile == null) {
            return;
        }
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Uri cameraPhotoUri;
        if (getApplicationInfo().targetSdkVersion > Build.VERSION_CODES.M) {
            cameraPhotoUri = FileProvider.getUriForFile(this, mContext.getPackageName() + ".UploadFileProvider", cameraPhotoFile);
        } else {
            cameraPhotoUri = Uri.fromFile(cameraPhotoFile);
        }
        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraPhotoUri);
        // Set before launching so that the onResume following the camera's return does not cancel
        // the callback the photo is meant for.
        awaitingCameraResult = true;
        startActivityForResult(takePictureIntent, REQUEST_SELECT_FILE_CODE + 2);
    }

    /**
     * Names the file IMG_ plus a yyyyMMddHHmmss timestamp in the public Pictures folder;
     * createTempFile appends a random number and ".jpg", so two calls in the same second don't
     * clash. Returns null when creation throws IOException.
     */
    public final File createImageFile() {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
        String imageFileName = "IMG_" + timeStamp; //图片名
        File storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        File imagePath = null;
        try {
            File file = new File(storageDir.getAbsolutePath());
            file.mkdirs();
            imagePath = File.createTempFile(imageFileName, ".jpg", file);
        } catch (IOException e) {
            e.printStackTrace();
        }

        return imagePath;
    }

    /**
     * Checks for any camera, then on API 23 and later for the CAMERA runtime permission; when it
     * is missing it asks with code 101, and onRequestPermissionsResult calls back here after a
     * grant.
     */
    public void takeCameraPhoto() {
        //判断是否有照相设备
        if (!getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)) {
            Toast.makeText(this, "设备无摄像头", Toast.LENGTH_SHORT).show();
            return;
        }
        //是否6.0及以上动态权限
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            //检查是否有CAMERA权限(因为6.0以上管理工具改为运行时动态权限)
            if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                // Code 101 is the same number as the legacy chooser request, but permission
                // results arrive in onRequestPermissionsResult, not onActivityResult, so the two
                // don't mix.
                requestPermissions(new String[]{Manifest.permission.CAMERA}, 101);
                return;
            }
        }

        openCamera();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public final void onCameraPhotoTaken() {

        // If the capture file is missing, nothing is delivered and the pending callback stays set.
        if (cameraPhotoFile == null || !cameraPhotoFile.exists()) {
            return;
        }

        //拍照成功后的照片-路径
        String cameraPhotoPath = cameraPhotoFile.getAbsolutePath();
        //压缩图片
        File compressImgFile = ZpImageUtils.compressImage(this, cameraPhotoPath, COMPRESS_MIN_WIDTH, COMPRESS_MIN_HEIGHT, IMAGE_COMPRESS_SIZE_DEFAULT);
        // The compressed file is handed to the media scanner so it shows up in the gallery.
        Uri compressImgFileUri = Uri.fromFile(compressImgFile);
        //压缩完成后刷新相册
        Intent compressImgFileIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, compressImgFileUri);
        sendBroadcast(compressImgFileIntent);
        //拍照图片
        Uri compressedPhotoUri = Uri.fromFile(compressImgFile);
        if (fileUploadCallback != null) {
            Uri imageUri = Uri.parse(cameraPhotoPath);
            fileUploadCallback.onReceiveValue(imageUri);
            fileUploadCallback = null;
        }
        if (fileUploadCallbackLollipop != null) {
            fileUploadCallbackLollipop.onReceiveValue(new Uri[]{compressedPhotoUri});
            fileUploadCallbackLollipop = null;
        }
    }

    @OnClick(R.id.btn_retry)
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    public void onClickedView(View view) {
        if (view.getId() == R.id.btn_retry) {
            loadWebPage();
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    public void doCheckPermissions() {
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 101: {
                // An empty grantResults array means the request was interrupted, so it is treated
                // like a denial.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    takeCameraPhoto();
                } else {
                    Toast.makeText(mContext, "请前往权限管理开启相机和相册相关权限", Toast.LENGTH_SHORT).show();
                }
            }
            break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        try {
            // Errors while tearing down the WebView are printed and ignored so that
            // super.onDestroy still runs.
            mWebview.clearCache(true);
            mWebview.destroy();
        } catch (Exception e) {
            e.printStackTrace();
        }
        System.gc();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first steps through the page's own history; at the start of that history it logs
        // out. Returning true consumes the key either way.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //h5返回
            if (mWebview.canGoBack()) {
                mWebview.goBack();
            } else {
                logout();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Overwrites four stored account keys with empty strings, opens LoginActivity and finishes
     * this screen; the page reaches it through JavascriptBridge.goBack.
     */
    public final void logout() {

        //清空登录信息
        SpUtil.put(mContext, "accountNick", "");
        SpUtil.put(mContext, "acctountName", "");
        SpUtil.put(mContext, "accountId", "");
        SpUtil.put(mContext, "accountRole", "");
        //跳转到-登录
        Intent intent = new Intent(mContext, LoginActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skipped while the camera is open; otherwise pending callbacks are answered with null.
        // Android delivers onActivityResult before onResume, so a real result has already cleared
        // its callback by this point.
        if (awaitingCameraResult) {
            return;
        }
        if (fileUploadCallback != null) {
            fileUploadCallback.onReceiveValue(null);
            fileUploadCallback = null;
        }
        if (fileUploadCallbackLollipop != null) {
            fileUploadCallbackLollipop.onReceiveValue(null);
            fileUploadCallbackLollipop = null;
        }
    }

}
