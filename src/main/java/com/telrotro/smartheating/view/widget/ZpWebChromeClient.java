/*
 * Forwards a WebView's page-progress and file-chooser events to a single OpenFileChooserCallBack
 * registered with setOpenFileChooserCallBack. Every openFileChooser overload ends in the
 * two-argument version. Without a registered callback, every event is ignored.
 */
package com.telrotro.smartheating.view.widget;

import android.annotation.TargetApi;
import android.net.Uri;
import android.os.Build;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public class ZpWebChromeClient extends WebChromeClient {
    public OpenFileChooserCallBack callBack;

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        if (callBack != null) {
            callBack.onProgressChanged(view, newProgress);
        }
    }

    //Android中h5的文件上传，在android 5.0之后调用onShowFileChooser方法
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        if (callBack != null) {
            callBack.showFileChooserCallBack(filePathCallback, fileChooserParams);
        }
        // Returns true whether or not a callback is set, which tells the WebView the app handles
        // the chooser and is responsible for invoking filePathCallback.
        return true;
    }

    //这个方法是当h5页面上有type='file'的input控件的时候，我们点击选择文件，打开本地目录选择文件
    public void openFileChooser(ValueCallback<Uri> uploadFile) {
        // An empty string is passed as the accept type when the page gives none.
        openFileChooser(uploadFile, "");
    }

    //Android中h5的文件上传
    public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType) {
        if (callBack != null) {
            callBack.openFileChooserCallBack(uploadFile, acceptType);
        }
    }

    //带capture参数的版本，转交给两参数的版本处理
    public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType, String capture) {
        openFileChooser(uploadFile, acceptType);
    }

    /**
     * Only one callback is kept; a later call replaces the earlier one.
     */
    public void setOpenFileChooserCallBack(OpenFileChooserCallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * Implementers receive the WebView's ValueCallback objects and deliver the chosen Uri or Uri
     * array through them, as the WebChromeClient file-chooser contract requires.
     */
    public interface OpenFileChooserCallBack {
        void onProgressChanged(WebView webView, int newProgress);

        void openFileChooserCallBack(ValueCallback<Uri> uploadFile, String acceptType);

        void showFileChooserCallBack(ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams);
    }
}
