/*
 * Keeps the app-wide state and one shared TCP link to the heating controller. onCreate stores the
 * context, creates the equipment and branch lists, and sets up crash reporting and the HTTP
 * client. The sendTcpMessage wrappers check the local IP segment against the stored one, reset
 * requestCount and call sendMessage. sendMessage writes the frame on a worker thread, polls for a
 * reply, reads the whole frame and passes it to checkoutData, which parses and verifies it before
 * calling the listener. On failure, requestConnection or reConnection reopen the socket and resend
 * the last frame kept in mHeatingFrameReq, mTimes and mListener; hints and the return to MainAc go
 * through myHandler.
 */
package com.telrotro.smartheating;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import androidx.multidex.MultiDex;

import com.github.anzewei.parallaxbacklayout.ParallaxHelper;
import com.telrotro.iot.heating.bean.BranchConfig1;
import com.telrotro.iot.heating.bean.HeatingFrame;
import com.telrotro.iot.heating.util.ByteUtil;
import com.telrotro.smartheating.activity.MainAc;
import com.telrotro.smartheating.bean.Equipment;
import com.telrotro.smartheating.constant.ConstantsValue;
import com.telrotro.smartheating.dialog.CommondDialog;
import com.telrotro.smartheating.http.LogUtil;
import com.telrotro.smartheating.util.SpUtil;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.crashreport.CrashReport;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp.OkHttpUtils;
import okhttp.log.LoggerInterceptor;

import okhttp3.OkHttpClient;

import org.greenrobot.eventbus.EventBus;

import utils.AcUtils;
import utils.ActivityManagerUtils;
import utils.AppLog;
import utils.NetworkUtil;
import utils.OtherUtils;
import utils.ThreadUtils;
import utils.ToastUtils;

public class AppApplication extends Application {
    public static final String TAG = "AppApplication";
    /**
     * Replaced by every connect method and nulled by stopTcpConnect; sendMessage reads it without
     * a null check, so a null or closed socket ends up in its catch branch.
     */
    public static Socket socket;
    public static InputStream inputStream;
    public static OutputStream outputStream;
    /**
     * Posted on EventBus by myHandler's 666 branch once MainAc is in front.
     */
    public static String AppApplicationResetCount = "AppApplicationResetCount";
    /**
     * Set to the Application in onCreate, but sendMessage and sendMessage_NewTest overwrite it
     * with the caller's context, and showDialog and sendMessage cast it to Activity, so it must
     * hold an Activity when they run.
     */
    @SuppressLint("StaticFieldLeak")
    public static Context appContext;

    public static void setContext(Context c) {
        AppApplication.appContext = c;
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static Context getContext() {
        return appContext;
    }

    /**
     * The cast holds only while appContext is still the Application object set in onCreate.
     */
    public static AppApplication getInstance() {
        return (AppApplication) appContext;
    }

    public static List<Equipment> equipmentList;//设备数据源
    public static List<BranchConfig1> branchList;//运行回路
    public static final int CODE_DIALOG = 0;
    public static final int CODE_TOAST = 1;
    public static final int CODE_DIALOG_RECONNECTION = 2;

    /**
     * Receives the hints sent by postHintMessage from worker threads; the text comes in the bundle
     * key hintMsg, and msg.what picks the branch.
     */
    public static Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            String hintMsg = msg.getData().getString("hintMsg");
            switch (msg.what) {
                case CODE_DIALOG:
                    ToastUtils.showString(hintMsg);
                    break;
                case CODE_TOAST:
                    ToastUtils.showString(hintMsg);
                    break;
                case CODE_DIALOG_RECONNECTION:
                    // isShowDialog keeps a second reconnect dialog from opening over one already
                    // on screen.
                    if (!isShowDialog) showDialog(hintMsg, "重连", CODE_DIALOG_RECONNECTION);
                    break;
                // Sent by reConnection once resetCount reaches 3; if the current context is MainAc
                // only the event is posted, otherwise MainAc is launched and every other activity
                // is finished before posting.
                case 666:
                    if (getAppContext() instanceof MainAc) {
                        EventBus.getDefault().post(AppApplicationResetCount);
                    } else {
                        AcUtils.launchActivity(AppApplication.getAppContext(), MainAc.class, null);
                        ActivityManagerUtils.getInstance().finishAllOtherActivity(ActivityManagerUtils.getInstance().getActivity(MainAc.class));
                        EventBus.getDefault().post(AppApplicationResetCount);
                    }
                    break;
            }

        }
    };

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Must run here, before onCreate, so classes in secondary dex files can be loaded.
        MultiDex.install(base);
    }

    public final void initBugly() {
        Context context = getApplicationContext();
        String packageName = context.getPackageName();
        String processName = OtherUtils.getProcessName(android.os.Process.myPid());

        //初始化Bugly
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(context);
        // Reports upload only from the process named after the package; a null process name is
        // treated as that process.
        strategy.setUploadProcess(processName == null || processName.equals(packageName));
        Bugly.init(getApplicationContext(), "YOUR_BUGLY_APP_ID", BuildConfig.LOG_DEBUG, strategy);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first so the static helpers have a context during the rest of startup.
        appContext = this;
        equipmentList = new ArrayList<>();
        branchList = new ArrayList<>();
        registerActivityLifecycleCallbacks(ParallaxHelper.getInstance());
        initBugly();
        initOkHttp();
        AppLog.setDebug(false);
    }


    public final void initOkHttp() {
        // Connect and read timeouts are both 60 s, and every call passes through the logging
        // interceptor.
        OkHttpUtils.initClient(new OkHttpClient.Builder()
                .connectTimeout(60000, TimeUnit.MILLISECONDS)
                .readTimeout(60000, TimeUnit.MILLISECONDS)
                .addInterceptor(new LoggerInterceptor("okhttp", false))
                .build());
    }


    //region 封装的TCP连接

    public static boolean isChangeScanIP = false;//是否修改扫描IP重新请求
    public static String currentScanIp = "";//当前正在扫描的IP段值

    public static HeatingFrame mHeatingFrameReq;
    /**
     * Wait unit for a request: sendMessage polls times*5 times at 100 ms (4 gives 2000 ms), and
     * readWholeFrame gets times*500 ms.
     */
    public static int mTimes;
    public static OnResultListener mListener;
    /**
     * Zeroed by the wrappers and by reConnection, raised by each sendMessage call; it decides
     * whether silent replies end the request or trigger requestConnection.
     */
    public static int requestCount;//请求次数
    public static int resetCount;//重连请求次数,次数大于等于3，返回主界面

    /**
     * 弹窗提示
     */
    public static boolean isShowDialog;
    public static CommondDialog dialogCommond;


    /**
     * Closes any earlier dialog, then builds a new one; Confirm on a reconnect dialog raises
     * resetCount and starts reConnection, while Cancel only closes it.
     */
    public static void showDialog(String msg, String button, final int mType) {
        dismissDialog();
        dialogCommond = new CommondDialog(appContext, R.style.CustomProgressDialog, msg, R.mipmap.icon_server_error, false, button, new CommondDialog.CancelOrConfirmListener() {
            @Override
            public void Cancel() {
                dismissDialog();
            }

            @Override
            public void Confirm() {
                dismissDialog();
                switch (mType) {
                    case CODE_DIALOG:

                        break;
                    case CODE_DIALOG_RECONNECTION:
                        resetCount++;
                        AppApplication.reConnection();
                        break;
                }
            }
        });
        // Shown only while the Activity in appContext is not finishing; the key listener returns
        // true so the back key cannot close it.
        if (!((Activity) appContext).isFinishing()) {
            isShowDialog = true;
            dialogCommond.setCanceledOnTouchOutside(false);
            dialogCommond.setOnKeyListener((dialog, keyCode, event) -> true);
            dialogCommond.show();
        }
    }

    public static void dismissDialog() {
        isShowDialog = false;
        if (dialogCommond != null) {
            dialogCommond.dismiss();
            dialogCommond = null;
        }
    }

    public interface OnReConnectionListener {
        void onSuccess();

        void onFail();
    }

    public interface OnResultListener {
        void onSuccess(byte[] buffer, HeatingFrame mHeatingFrameACK, String rcvMsg);

        void onFail();

        void onFinish();
    }


    /**
     * 关闭TCP连接
     */
    public static void stopTcpConnect() {
        // Closes input, output, then socket; socket is set to null only if no close throws, and
        // the stream fields keep their old references.
        if (socket != null) {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (outputStream != null) {
                    outputStream.close();
                }
                if (socket != null) {
                    socket.close();
                }
                socket = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 请求前，判断当前APP所处网络是否连接到主控或是路由；不满足时返回true
     */
    public static boolean checkNetwork(OnResultListener listener, boolean isRealTimePositioning) {
        // Only network type 1 goes on to the IP check; any other type calls onFinish and returns
        // true. A segment mismatch calls onFail instead, and an empty stored segment skips the
        // comparison.
        if (NetworkUtil.getNetworkType(appContext) == 1) {
            String ip_segment = NetworkUtil.getIpSegmentValue(NetworkUtil.getWifiIpAddress(appContext)); //当前IP地址
            if (!SpUtil.getIpSegment().equals("") &&//第一次进来为空
                    !ip_segment.equals(SpUtil.getIpSegment())) {
                LogUtil.e(TAG, "校验网络不匹配，当前网络：" + ip_segment + "，存储网络：" + SpUtil.getIpSegment());
                if (isRealTimePositioning)
                    postHintMessage(CODE_DIALOG, "网络不匹配，请确认已连接网络");
                listener.onFail();
                return true;
            } else
                return false;
        } else {
            if (isRealTimePositioning)
                postHintMessage(CODE_DIALOG, "请确定已连接到路由器或主控网络");
            listener.onFinish();
            return true;
        }
    }

    /**
     * 建立TCP请求，并处理返回数据
     */
    public static void sendMessage(Context cxt, HeatingFrame mHeatingFrame, int times, OnResultListener listener, boolean isPositioning) {
        // The chosen context replaces appContext for every later dialog and resend.
        if (cxt == null) cxt = AppApplication.getContext();
        appContext = cxt;
        // Returns with no listener callback at all when the Activity is finishing.
        if (((Activity) appContext).isFinishing()) return;
        mHeatingFrameReq = mHeatingFrame;
        mTimes = times;
        mListener = listener;
        new Thread(() -> {
            // Locking on the class means only one request at a time uses the shared streams.
            synchronized (AppApplication.class) {
            try {
                outputStream = socket.getOutputStream();
                inputStream = socket.getInputStream();
                requestCount++;
                int signal = 0;//请求数据次数
                int buffer_size = 0;
                // Up to three writes of the same frame. With times 4, each wait is 20 polls of 100
                // ms. When requestCount is 2 or more, the second silent wait ends the request with
                // a hint and onFinish; below 2, the third silent wait hands over to
                // requestConnection, whose resend arrives with requestCount 2 and so gives up
                // after two silent waits.
                for (int i = 0; i < 3; i++) {
                    signal++;
                    outputStream.write(mHeatingFrame.toBytes());
                    outputStream.flush();
                    LogUtil.d(TAG, "--------->发送指令  " + showInfo(mHeatingFrame.toBytes()));
                    LogUtil.d(TAG, "--------->帧类型：" + mHeatingFrame.getType() + "，" + ConstantsValue.frameTypeValue(mHeatingFrame.getType()));
                    int times2 = times * 5;
                    while (times2 > 0 && (buffer_size = inputStream.available()) == 0) {
                        Thread.sleep(100);
                        times2--;
                    }
                    // buffer_size is the byte count that was available when polling stopped.
                    if (buffer_size != 0) {
                        break;
                    }
                    LogUtil.e(TAG, "终端2s未响应数据或网络断开，" + requestCount + "，" + signal + "，" + ConstantsValue.frameTypeValue(mHeatingFrame.getType()));
                    if (requestCount >= 2) {
                        if (signal >= 2) {
                            postHintMessage(CODE_DIALOG, "设备连接失败");
                            listener.onFinish();
                            return;
                        }
                    } else {//等待连接成功后重刷
                        if (signal == 3) {
                            AppApplication.requestConnection(listener, isPositioning);
                            return;
                        }
                    }
                }

                byte[] buffer = new byte[buffer_size];
                // One read may return only part of the frame; readWholeFrame reads the rest.
                buffer = readWholeFrame(socket, buffer, inputStream.read(buffer), times * 500);

                checkoutData(mHeatingFrame, buffer, listener, isPositioning);

            } catch (Exception e) {
                LogUtil.d("sendMessage", e.getMessage() + "--------->指令出现错误：" + e.getClass().getCanonicalName());
                // Any exception, including a timeout in readWholeFrame, triggers reConnection for
                // positioning requests; other requests only get onFinish.
                if (isPositioning)
                    AppApplication.reConnection();
                else
                    listener.onFinish();
            }
            }
        }).start();
    }


    /**
     * A reply can arrive in pieces. The first two bytes give the frame's length (the frame is that
     * plus 5 bytes, as HeatingFrame.splitBytes reads it); the rest of the frame is read here,
     * waiting at most timeout ms. A buffer that holds the whole frame comes back as it is.
     */
    public static byte[] readWholeFrame(Socket socket, byte[] buffer, int received, int timeout) throws IOException {
        // With fewer than two bytes the size equals what was received, so the buffer comes back as
        // is. Example: a length of 20 gives 25 bytes; with 10 received, the buffer grows to 25 and
        // 15 more are read.
        int frameSize = received < 2 ? received : ByteUtil.bytesToShort(buffer) + 5;
        if (frameSize <= received) {
            return buffer;
        }
        buffer = Arrays.copyOf(buffer, frameSize);
        // The timeout stays set on the socket for later reads too; readFully throws if the bytes
        // do not arrive in time or the stream ends.
        socket.setSoTimeout(timeout);
        new DataInputStream(socket.getInputStream()).readFully(buffer, received, frameSize - received);
        return buffer;
    }

    /**
     * TCP请求的接口回调
     */
    public static void checkoutData(HeatingFrame mHeatingFrameReq, byte[] buffer, OnResultListener listener, boolean isPositioning) {
        // The ACK is null when parsing throws, so the following check also ends the request.
        HeatingFrame mHeatingFrameACK;
        String rcvMsg = AppApplication.showInfo(buffer);
        LogUtil.d(TAG, "buffer size = " + buffer.length + "  --------->接收指令=  " + rcvMsg);
        try {
            mHeatingFrameACK = HeatingFrame.splitBytes(mHeatingFrameReq, buffer);//解析返回指令
        } catch (Exception e) {
            String es = "数据格式异常" + e.getClass().getCanonicalName() + "，" + ConstantsValue.frameTypeValue(mHeatingFrameReq.getType());
            LogUtil.d(TAG, es);
            if (isPositioning) {
                postHintMessage(CODE_TOAST, es);
            }
            listener.onFinish();
            mHeatingFrameACK = null;
        }
        if (mHeatingFrameACK == null) {//没有接收到返回数据，或者解析过程异常
            String es = "终端超时未响应，" + ConstantsValue.frameTypeValue(mHeatingFrameReq.getType());
            LogUtil.d(TAG, es);
            if (isPositioning) {
                postHintMessage(CODE_TOAST, es);
            }
            listener.onFinish();
            return;
        }
        try {
            // Success depends only on checkMD5 over mac, msgId and reserve; an exception thrown
            // inside onSuccess is also caught below and reported through onFinish.
            if (ByteUtil.checkMD5(mHeatingFrameACK.getMac(), mHeatingFrameACK.getMsgId(), mHeatingFrameACK.getReserve())) {
                LogUtil.d(TAG, "--------->数据读取成功，帧类型：" + mHeatingFrameReq.getType());
                listener.onSuccess(buffer, mHeatingFrameACK, rcvMsg);//解包返回指令
            } else {
                String es = "解密未通过，" + ConstantsValue.frameTypeValue(mHeatingFrameReq.getType());
                LogUtil.d(TAG, es);
                if (isPositioning) {
                    postHintMessage(CODE_TOAST, es);
                }
                listener.onFinish();
            }
        } catch (ArrayIndexOutOfBoundsException e) {
            String es = "数据格式错误越界" + e.getClass().getCanonicalName() + "，" + ConstantsValue.frameTypeValue(mHeatingFrameReq.getType());
            LogUtil.d(TAG, es);
            if (isPositioning) {
                postHintMessage(CODE_TOAST, "数据格式错误越界");
            }
            listener.onFinish();
        } catch (Exception e) {
            String es = "未知错误" + e.getClass().getCanonicalName() + "，" + ConstantsValue.frameTypeValue(mHeatingFrameReq.getType());
            LogUtil.d(TAG, es);
            if (isPositioning) {
                postHintMessage(CODE_TOAST, "未知错误");
            }
            listener.onFinish();
        }
    }


    /**
     * Runs on a worker thread: closes the old socket, connects to the stored IP and port, waits
     * 200 ms and resends the saved request with isPositioning true. A failed connect shows the
     * reconnect hint if asked and calls onFinish on the given listener.
     */
    public static void requestConnection(OnResultListener listener, boolean isRealTimePositioning) {
        stopTcpConnect();
        new Thread(() -> {
            try {
                LogUtil.i("requestConnection", "启动客户端请求IP：" + SpUtil.getIp());
                socket = new Socket();
                socket.connect(new InetSocketAddress(SpUtil.getIp(), ConstantsValue.PORT), ConstantsValue.CONNECTIONTIME);//连接主控
                LogUtil.i("requestConnection", socket.isClosed() + "客户端连接成功" + socket.isConnected());
                Thread.sleep(200);

                //重新发送指令
                sendMessage(appContext, mHeatingFrameReq, mTimes, mListener, true);

            } catch (Exception e) {
                if (isRealTimePositioning)
                    postHintMessage(CODE_DIALOG_RECONNECTION, "未发现主控，请检查后重连");
                listener.onFinish();

            }
        }).start();

    }

    /**
     * An empty stored IP ends at once: hint, mListener.onFinish on the UI thread and resetCount
     * back to 0. Otherwise up to three connects 200 ms apart; after the third failure, if
     * resetCount has reached 3 through confirmed dialogs, message 666 returns to MainAc, else
     * onFinish runs and the reconnect dialog opens again.
     */
    public static void reConnection() {
        //重新请求TCP连接
        /*
         * 先关闭socket
         * 重连
         *      成功
         *          重新发送指令
         *      失败
         *          弹窗  重连、取消
         */
        AppApplication.stopTcpConnect();
        if (SpUtil.getIp().equals("")) {
            postHintMessage(CODE_TOAST, "未发现主控");
            ThreadUtils.runUIThread(() -> mListener.onFinish());
            AppApplication.resetCount = 0;
            return;
        }
        new Thread(() -> {
            for (int i = 0; i < 3; i++) {
                try {
                    LogUtil.i("reConnection", "启动客户端请求IP：" + SpUtil.getIp());
                    socket = new Socket();
                    socket.connect(new InetSocketAddress(SpUtil.getIp(), ConstantsValue.PORT), ConstantsValue.CONNECTIONTIME);//连接主控
                    LogUtil.i("reConnection", socket.isClosed() + "客户端连接成功" + socket.isConnected());
                    Thread.sleep(200);

                    //重新发送指令
                    requestCount = 0;
                    sendMessage(appContext, mHeatingFrameReq, mTimes, mListener, true);

                    // A connection that succeeds clears the count of confirmed reconnect dialogs.
                    AppApplication.resetCount = 0;
                    return;
                } catch (Exception e) {
                    LogUtil.i("reConnection", "resetCount= " + resetCount + "   未发现主控，请检查后重连   " + i + e.getClass().getCanonicalName());
                    if (i == 2) {
                        if (resetCount >= 3) {
                            AppApplication.resetCount = 0;
                            myHandler.sendEmptyMessage(666);
                            return;
                        }
                        mListener.onFinish();
                        postHintMessage(CODE_DIALOG_RECONNECTION, "未发现主控，请检查后重连");
                    } else {
                        try {
                            Thread.sleep(200);
                        } catch (Exception e1) {
                            e1.printStackTrace();
                            LogUtil.i("reConnection", "reConnection 重连等待异常");
                        }
                    }

                }
            }
        }).start();
    }

    /**
     * 连接指定IP的面板，最多尝试3次，结果通过listener回调
     */
    public static void connectionChoicePanel(final String ip, OnReConnectionListener listener) {
        // Only opens the socket to the given IP, with up to three tries 200 ms apart; nothing is
        // resent, and each failed try leaves socket null.
        stopTcpConnect();
        new Thread(() -> {
            for (int i = 0; i < 3; i++) {
                try {
                    LogUtil.i("AppApplication", "启动客户端请求IP：" + ip);
                    socket = new Socket();
                    socket.connect(new InetSocketAddress(ip, ConstantsValue.PORT), ConstantsValue.CONNECTIONTIME);//连接主控
                    LogUtil.i("AppApplication", "客户端重连成功" + socket.isConnected());
                    listener.onSuccess();
                    return;
                } catch (Exception e) {
                    LogUtil.i("AppApplication", "客户端重连失败：" + i + "--->" + e.getStackTrace().toString());
                    socket = null;
                    if (i != 2) {
                        try {
                            Thread.sleep(200);
                        } catch (Exception e1) {
                            e1.printStackTrace();
                            listener.onFail();
                        }
                    } else {
                        listener.onFail();
                    }

                }
            }
        }).start();
    }
    //endregion


    /**
     * 指令返回值显示
     */
    public static String showInfo(byte[] rcvBuffer) {
        // Lists each byte as a signed decimal followed by a colon, e.g. {1, -2} gives "1:-2:"; an
        // empty array gives "".
        String show = "";
        for (int i = 0; i < rcvBuffer.length; i++) {
            show += rcvBuffer[i] + ":";
        }
        return show;
    }

    //region 请求调试
    public static void sendTcpMessage_NoToast(Context cxt, HeatingFrame mHeatingFrame, OnResultListener listener) {
        // No hints are shown on failure, and the 4-unit wait gives a 2 s poll.
        if (checkNetwork(listener, false)) return;

        requestCount = 0;//请求次数清零

        sendMessage(cxt, mHeatingFrame, 4, listener, false);
    }

    /**
     * 根据返回字节数组是否有值，判断是否请求成功
     */
    public static void sendTcpMessage(Context cxt, HeatingFrame mHeatingFrame, OnResultListener listener) {
        // Same path as the silent variant, but failures show hints and exceptions lead to
        // reConnection.
        if (checkNetwork(listener, true)) return;

        requestCount = 0;
        sendMessage(cxt, mHeatingFrame, 4, listener, true);
    }

    /**
     * The caller sets the wait unit; e.g. 10 gives a 5 s poll and a 5 s read timeout.
     */
    public static void sendTcpMessage_Times(Context cxt, HeatingFrame mHeatingFrame, int times, OnResultListener listener) {
        if (checkNetwork(listener, true)) return;

        requestCount = 0;
        sendMessage(cxt, mHeatingFrame, times, listener, true);
    }

    /**
     * Checks the network inline and saves the request for reconnects, then sends once with no
     * resend loop and no parsing; onSuccess gets the raw bytes with a null frame.
     */
    public static void sendMessage_NewTest(Context cxt, HeatingFrame mHeatingFrame, int times, OnResultListener listener, boolean isPositioning) {
        appContext = cxt;
        mHeatingFrameReq = mHeatingFrame;
        mTimes = times;
        mListener = listener;
        if (NetworkUtil.getNetworkType(cxt) == 1) {
            String ip_segment = NetworkUtil.getIpSegmentValue(NetworkUtil.getWifiIpAddress(appContext)); //当前IP地址
            if (!SpUtil.getIpSegment().equals("") && !ip_segment.equals(SpUtil.getIpSegment())) {
                if (isPositioning)
                    postHintMessage(CODE_DIALOG, "网络不匹配，请确认已连接网络");
                listener.onFail();
                return;
            }
        } else {
            if (isPositioning)
                postHintMessage(CODE_DIALOG, "请确定已连接到路由器或主控网络");
            listener.onFinish();
            return;
        }

        new Thread(() -> {
            synchronized (AppApplication.class) {
            try {
                byte[] m = mHeatingFrame.toBytes();
                outputStream = socket.getOutputStream();
                int buffer_size = 0;
                inputStream = socket.getInputStream();

                //发送指令前，先读取缓存区域是否有返回数据
                byte[] buffer1 = new byte[inputStream.available()];
                inputStream.read(buffer1);
                LogUtil.d(TAG, "--------->发送指令前，先读取缓存区数据：" + showInfo(buffer1));

                outputStream.write(m);
                outputStream.flush();
                LogUtil.d(TAG, "--------->发送指令" + showInfo(m));
                LogUtil.d(TAG, "--------->帧类型：" + mHeatingFrame.getType() + "，" + ConstantsValue.frameTypeValue(mHeatingFrame.getType()));
                int times2 = times * 5;//4*5 *100 = 2000ms
                while (times2 > 0 && (buffer_size = inputStream.available()) == 0) {
                    try {
                        Thread.sleep(100);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    times2--;

                }
                // A silent wait ends the request here with onFinish, plus a hint for positioning
                // requests.
                if (buffer_size == 0) {
                    String es = "终端2s未响应数据或网络断开，" + ConstantsValue.frameTypeValue(mHeatingFrame.getType());
                    LogUtil.d(TAG, es);
                    listener.onFinish();
                    if (isPositioning) {
                        postHintMessage(CODE_TOAST, es);
                    }
                    return;
                }
                byte[] buffer = new byte[buffer_size];
                buffer = readWholeFrame(socket, buffer, inputStream.read(buffer), times * 500);

                String rcvMsg = AppApplication.showInfo(buffer);
                LogUtil.d(TAG, "buffer size = " + buffer.length + "  --------->接收指令" + rcvMsg);

                listener.onSuccess(buffer, null, rcvMsg);

            } catch (Exception e) {
                LogUtil.d(TAG, "--------->指令出现错误：" + e.getClass().getCanonicalName());
                // onFinish runs first, then positioning requests also try reConnection.
                listener.onFinish();
                if (isPositioning)
                    AppApplication.reConnection();
            }
            }
        }).start();
    }

    /**
     * handler发送消息
     */
    public static void postHintMessage(int code, String msg) {
        // The code becomes msg.what and selects myHandler's branch; the text goes under hintMsg.
        Bundle bundle = new Bundle();
        bundle.putString("hintMsg", msg);
        Message message = new Message();
        message.what = code;
        message.setData(bundle);
        myHandler.sendMessage(message);
    }
    //endregion
}
