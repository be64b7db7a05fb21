/*
 * Hosts an H5 page that edits one timeline heating task. initData reads the extras, creates the
 * presenter and calls loadWebView, which shows the error view when offline and otherwise loads
 * buildUrl with a JsBridge. The page calls saveTask on a WebView thread. The JSON is parsed there
 * and handed to the UI thread, where saveTimeTask sends it through the presenter. handler then
 * ends the screen with RESULT_SAVED when it receives 2. The back key steps through the page's
 * history before closing.
 */
package com.telrotro.smartheating.activity;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.anzewei.parallaxbacklayout.ParallaxBack;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.telrotro.iot.heating.bean.MainTimeline;
import com.telrotro.smartheating.R;
import com.telrotro.smartheating.http.NetConst;
import com.telrotro.smartheating.http.LogUtil;
import com.telrotro.smartheating.inter.TimeLineTaskV;
import com.telrotro.smartheating.presenter.TimeLineTaskP;
import com.telrotro.smartheating.util.UIUtils;
import com.telrotro.smartheating.view.activity.base.BaseActivity;
import com.telrotro.smartheating.view.activity.base.BaseWebview;
import com.telrotro.smartheating.view.widget.AndroidBug5497Workaround;
import com.telrotro.smartheating.view.widget.ZpWebChromeClient;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import utils.NetworkUtil;
import utils.SystemBarManager;
import utils.ToastUtils;

/**
 * @Description 时间线任务编辑 (H5)
 * <p>
 * Extras: "taskType" (1 循环加热, 2 多段加热) and "mainTimeline" (the current task, may be null),
 * both handed to the page in the query. The page returns the edited task as JSON through
 * heatingWeb.saveTask; it is written to the controller and, once accepted, the result 1001 tells
 * TimeLineTaskListActivity to refresh.
 */
@ParallaxBack
public class TimeLineTaskActivity extends BaseActivity implements TimeLineTaskV {
    public static final String TAG = "TimeLineTaskActivity";
    public static final int RESULT_SAVED = 1001;

    @BindView(R.id.webview)
    public BaseWebview mWebview;
    @BindView(R.id.progressBar)
    public ProgressBar mProgressBar;
    @BindView(R.id.rl_error)
    public RelativeLayout mRlError;
    @BindView(R.id.btn_retry)
    public Button mBtnRetry;

    /**
     * Ends in "taskType=", so buildUrl appends the number directly. With taskType 2 the result is
     * H5_HOST + "/floorheat_h5_web/timelineTask?taskType=2".
     */
    public String urlPath = "/floorheat_h5_web/timelineTask?taskType=";
    public int taskType;
    public MainTimeline mainTimeline;
    public TimeLineTaskP presenter;

    @OnClick(R.id.btn_retry)
    public void onClickedView(View view) {
        loadWebView();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_timeline_task;
    }

    @Override
    public void initView() {
        super.initView();
        // 沉浸式状态栏
        SystemBarManager.setTopState(this, null);

        //解决键盘遮挡问题
        AndroidBug5497Workaround.assistActivity(this);
    }

    @Override
    public void initData() {
        super.initData();
        // Falls back to 1 when the caller passed no "taskType" extra.
        taskType = getIntent().getIntExtra("taskType", 1);
        // null when no task was passed, and buildUrl then leaves out the mainTimeline parameter.
        mainTimeline = (MainTimeline) getIntent().getSerializableExtra("mainTimeline");
        presenter = new TimeLineTaskP(this);
        loadWebView();
    }

    /**
     * 页面地址: H5 base + path + taskType, plus the current task as URL-encoded JSON when there is
     * one.
     */
    public final String buildUrl() {
        String url = NetConst.H5_HOST + urlPath + taskType;
        if (mainTimeline != null) {
            try {
                // URLEncoder uses form encoding. '{' becomes %7B, '"' becomes %22 and a space
                // becomes '+', so the JSON cannot break the query string.
                url += "&mainTimeline=" + URLEncoder.encode(new Gson().toJson(mainTimeline), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return url;
    }

    public final void loadWebView() {
        // Checked before each load. The retry button calls this method again, so it also serves as
        // the reconnect path.
        if (!NetworkUtil.isNetworkConnected(mContext)) {
            showErrorView();
            return;
        }
        String url = buildUrl();
        LogUtil.e(TAG, url);
        showWebView();
        // Every call registers a fresh JsBridge together with the newly built URL.
        mWebview.initWebView(mWebview, url, new JsBridge());
        mWebview.setOpenFileChooserCallBack(new ZpWebChromeClient.OpenFileChooserCallBack() {
            @Override
            public void onProgressChanged(WebView webView, int newProgress) {
                mProgressBar.setProgress(newProgress);
                // The bar hides at 100, the final progress value, and shows again on the next
                // load.
                mProgressBar.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
            }

            // This page uploads no files: choosers are answered empty.
            @Override
            public void openFileChooserCallBack(ValueCallback<Uri> uploadFile, String acceptType) {
                // Answering with null completes the callback. Without an answer, the WebView may
                // not offer a chooser again.
                uploadFile.onReceiveValue(null);
            }

            @Override
            public void showFileChooserCallBack(ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
                filePathCallback.onReceiveValue(null);
            }
        });
    }

    public final void showErrorView() {
        mRlError.setVisibility(View.VISIBLE);
        mWebview.setVisibility(View.GONE);
        mProgressBar.setVisibility(View.GONE);
    }

    public final void showWebView() {
        mRlError.setVisibility(View.GONE);
        mWebview.setVisibility(View.VISIBLE);
    }

    /**
     * Writes the edited task to the controller; the answer comes to handler (2 saved, 22 not).
     */
    public final void saveTimeTask(MainTimeline timeline) {
        // The dialog opens before the request, so it covers the whole wait for handler's answer.
        UIUtils.showDialog(mContext, "保存中...");
        presenter.setTimeTask(timeline, mContext, handler);
    }

    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 2:
                    LogUtil.i(TAG, "设置成功");
                    ToastUtils.showString("设置成功");
                    // The result is set before finish so that the caller receives 1001 and
                    // refreshes its list.
                    setResult(RESULT_SAVED);
                    finish();
                    break;
                case 22:
                    // TimeLineTaskP also posts 22 from onFinish after a success; by then the page
                    // is finishing and that 22 is not a failure.
                    if (isFinishing()) {
                        return;
                    }
                    LogUtil.i(TAG, "设置失败");
                    ToastUtils.showString("设置失败");
                    break;
            }
        }
    };

    /**
     * java和JavaScript交互代码封装 (registered as "heatingWeb" by BaseWebview)
     */
    public class JsBridge {

        /**
         * @param json the edited task, in MainTimeline's field names
         */
        @JavascriptInterface
        public void saveTask(final String json) {
            LogUtil.e(TAG, "saveTask：" + json);
            final MainTimeline timeline;
            try {
                // Gson throws JsonSyntaxException for malformed text, and the user is told the
                // data format is wrong.
                timeline = new Gson().fromJson(json, MainTimeline.class);
            } catch (JsonSyntaxException e) {
                ToastUtils.showString("数据格式错误");
                return;
            }
            // Gson returns null for empty input or the literal null, and nothing is saved in that
            // case.
            if (timeline == null) {
                return;
            }
            // JavascriptInterface methods run on a WebView background thread, so the dialog and
            // the presenter call are moved to the UI thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    saveTimeTask(timeline);
                }
            });
        }

        @JavascriptInterface
        public void goBack() {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Steps back through the page's own history first and closes only at the first page.
        // Either way the key is consumed.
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
    public void onShowToast(String[] tips, int flag) {

    }

    @Override
    public void showFailure(int errorId, Exception e, int requestCode) {

    }

    @Override
    public void onDestroy() {
        // Pending messages are dropped first, so a late 2 cannot call setResult or finish after
        // destruction.
        handler.removeCallbacksAndMessages(null);
        presenter.detach();
        // The try keeps a WebView failure from skipping super.onDestroy.
        try {
            mWebview.clearCache(true);
            mWebview.destroy();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }
}
