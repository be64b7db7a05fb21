/*
 * WebView subclass with two additions. Touch handling drops any press that comes less than 300 ms
 * after the previous press. initWebView configures settings, loads the start URL, exposes a Java
 * object to page scripts under the name "heatingWeb", and installs a client. That client cancels
 * on SSL errors, keeps http(s) links to the start host inside the view, and sends other http(s)
 * links to an external app. setOpenFileChooserCallBack depends on the chrome client that
 * initWebView creates, so it must be called afterwards.
 */
package com.telrotro.smartheating.view.activity.base;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.telrotro.smartheating.R;
import com.telrotro.smartheating.view.widget.ZpWebChromeClient;

public class BaseWebview extends WebView {
    /**
     * Time in milliseconds of the last ACTION_DOWN, whether it was passed on or swallowed.
     * Starting at 0 lets the first press through.
     */
    public long lastClickTime = 0;
    public ZpWebChromeClient webChromeClient;

    public BaseWebview(Context context) {
        super(context);
    }

    public BaseWebview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseWebview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    //300毫秒内的连续按下不交给WebView处理
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only presses are timed; moves and releases always reach the WebView.
        if ((event.getAction() == MotionEvent.ACTION_DOWN)) {
            long currentTime = System.currentTimeMillis();
            long time = currentTime - lastClickTime;
            System.out.println(time);
            // The timestamp is updated even for a swallowed press. Presses at 1000, 1200 and 1450
            // ms are each under 300 ms after the one before, so the last two are both swallowed,
            // and steady rapid tapping stays blocked.
            if (time < 300) {
                lastClickTime = currentTime;
                return true;
            }
            lastClickTime = currentTime;
        }
        return super.onTouchEvent(event);
    }

    //初始化WebView设置并加载地址
    @SuppressLint("JavascriptInterface")
    public void initWebView(final BaseWebview webView, final String urlS, Object object) {
        webChromeClient = new ZpWebChromeClient();

        setWebChromeClient(webChromeClient);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setSupportZoom(false);

        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        //设置webView推荐使用的窗口，即使用html中的viewport设置，设置为false,可能会导致html中的viewport空间
        //无法正常显示
        webView.setInitialScale(25);//设置缩放的大小
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //支持自动加载图片
        webSettings.setLoadsImagesAutomatically(true);
        //设置编码格式
        webSettings.setDefaultTextEncodingName("UTF-8");
        webSettings.setDomStorageEnabled(true);
        // Uses cached content even when it is stale, and goes to the network only when nothing is
        // cached.
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);//优先使用缓存

        // setMixedContentMode exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        webSettings.setAppCacheEnabled(true);//WebView缓存是否打开
        webSettings.setAllowContentAccess(true);//是否允许 WebView 使用 ContentProvider

        // 8 * 1024 * 1024 = 8,388,608 bytes.
        webSettings.setAppCacheMaxSize(8 * 1024 * 1024L);//设置 WebView 应用缓存的最大值

        webSettings.setAppCachePath(getContext().getFilesDir().getAbsolutePath() + "cache/");//Android 应用程序缓存文件的路径
        //缩放操作
        webSettings.setDisplayZoomControls(false);

        webView.setVerticalScrollBarEnabled(false);

        webSettings.setBlockNetworkImage(false);


        webSettings.setDatabaseEnabled(true);
        webSettings.setSavePassword(true);
        //设置布局算法
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        // setBackgroundResource on the next line replaces this colour, so the image is the
        // background that remains.
        webView.setBackgroundColor(0); // 设置背景色透明
        webView.setBackgroundResource(R.mipmap.bg_black);

        webView.loadUrl(urlS);
        // Page scripts reach the object under the global name "heatingWeb".
        webView.addJavascriptInterface(object, "heatingWeb");
        //防止WebView 长按显示长按弹窗
        webView.setOnLongClickListener(new OnLongClickListener() {
            public boolean onLongClick(View v) {
                // Returning true consumes the long press, so the WebView shows no default
                // long-press menu or selection.
                return true;
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                // Any SSL error stops that load instead of proceeding.
                sslErrorHandler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Only http(s) URLs are intercepted. A URL on the same host as urlS, compared
                // without regard to case, loads in this view. Any other http(s) host is handed to
                // an external viewer.
                if (url.startsWith("http://") || url.startsWith("https://")) {
                    Uri target = Uri.parse(url);
                    String startHost = Uri.parse(urlS).getHost();
                    if (target.getHost() != null && target.getHost().equalsIgnoreCase(startHost)) {
                        view.loadUrl(url);
                        return true;
                    }
                    Intent intent = new Intent(Intent.ACTION_VIEW, target);
                    // Needed because getContext() is not necessarily an Activity, and starting an
                    // activity from a non-Activity context requires a new task.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    try {
                        getContext().startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                    // Returns true even when no app can handle the link, so the WebView never
                    // loads the foreign URL itself.
                    return true;
                }
                // Returning false leaves non-http(s) URLs to the WebView's default handling.
                return false;
            }

        });
    }

    /**
     * webChromeClient is created only in initWebView. Calling this earlier dereferences null.
     */
    public void setOpenFileChooserCallBack(ZpWebChromeClient.OpenFileChooserCallBack callBack) {
        webChromeClient.setOpenFileChooserCallBack(callBack);
    }

}
