/*
 * Keeps one process-wide TCP connection to the host at SpUtil.getIp() and ConstantsValue.PORT,
 * with all state held in static fields. getInstance creates the client, whose constructor connects
 * on a background thread and stores the socket's streams. sendReqMessage then writes a request and
 * reads the reply on a new thread per call, with REQUEST_LOCK letting only one request run at a
 * time. It strips a two-byte prefix, validates the rest as a HeatingFrame and passes it to the
 * listener. Problems are posted to myHandler, which shows a dialog whose confirm button closes the
 * socket and reconnects.
 */
package com.telrotro.smartheating.socket;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.telrotro.iot.heating.bean.HeatingFrame;
import com.telrotro.smartheating.AppApplication;
import com.telrotro.smartheating.R;
import com.telrotro.smartheating.constant.ConstantsValue;
import com.telrotro.smartheating.dialog.CommondDialog;
import com.telrotro.smartheating.http.LogUtil;
import com.telrotro.smartheating.util.SpUtil;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ConnectException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.Arrays;

public class TcpClient {
    public final static String TAG = "TcpClient";
    /**
     * Socket, streams and context are static and shared by every caller; stopTcpConnect and the
     * connect thread replace them.
     */
    public static Socket socket;
    public static TcpClient instance;
    public static OutputStream outputStream;
    public static InputStream inputStream;
    public static Context context;
    public static CommondDialog dialogCommond;
    /**
     * Makes each write-then-read pair exclusive, so concurrent requests cannot read each other's
     * replies from the shared input stream.
     */
    private static final Object REQUEST_LOCK = new Object();
    /**
     * The no-argument Handler binds to the looper of the thread that initializes this class, so
     * that thread must have a looper, normally the main thread.
     */
    public static Handler myHandler = new Handler() {
        //重写父类的方法，接收数据
        @Override
        public void handleMessage(Message msg) {
            // Code 0 shows the reconnect dialog and code 1 a short toast; any other code is
            // ignored.
            String hintMsg = msg.getData().getString("hintMsg");
            switch (msg.what) {
                case 0:
                    showDialog(hintMsg);
                    break;
                case 1:
                    Toast.makeText(getContext(), hintMsg, Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    };



    /**
     * The constructor returns before the connection exists; until connect completes, isConnected
     * is false and sendReqMessage refuses to send.
     */
    public TcpClient() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    LogUtil.i(TAG, "启动客户端请求IP：" + SpUtil.getIp());
                    socket = new Socket();
                    InetSocketAddress isa = new InetSocketAddress(SpUtil.getIp(), ConstantsValue.PORT);
                    // Connect waits at most 500 ms; a timeout raises SocketTimeoutException, which
                    // is reported with its own hint.
                    socket.connect(isa, 500);
                    LogUtil.i(TAG, "客户端连接成功");
                    outputStream = socket.getOutputStream();
                    inputStream = socket.getInputStream();
                } catch (final ConnectException e) {
                    e.printStackTrace();
                   postHint(0, "服务器连接失败！");
                } catch (SocketTimeoutException e) {
                    e.printStackTrace();
                    postHint(0, "服务器连接超时！");
                } catch (Exception e) {
                    e.printStackTrace();
                    postHint(0, "无法连接服务器！");
                }
            }
        }).start();
    }

    public static void postHint(int what, String hintMsg) {
        sendHintMessage(what, hintMsg);
    }

    public static Context getContext() {
        return context;
    }

    /**
     * 发送提示性消息指令
     *
     * @param hintMsg
     */
    public static void sendHintMessage(int what, String hintMsg) {
        //new一个Message对象，并将信息发送出去
        Bundle bundle=new Bundle();
        bundle.putString("hintMsg", hintMsg);
        Message msg = new Message();
        msg.what = what;
        msg.setData(bundle);
        myHandler.sendMessage(msg);
    }


    /**
     * 关闭对话框
     */
    public static void dismissDialog() {
        // The field is set to null so the next showDialog builds a new dialog with the new text.
        if (dialogCommond != null) {
            dialogCommond.dismiss();
            dialogCommond = null;
        }
    }

    /**
     * The stored context is replaced on every call, even when the instance already exists; a new
     * client, and so a new connection attempt, is made only after stopTcpConnect clears instance.
     */
    public static TcpClient getInstance(Context con) {
        context = con;
        if (instance == null) {
            synchronized (TcpClient.class) {
                if (instance == null) {
                    instance = new TcpClient();
                }
            }
        }
        return instance;
    }


    /**
     * 发送请求
     *
     * @Context conText 上下文
     * @params bytes 发送数据
     * @OnResultListener listener 回调监听
     */
    public static void sendReqMessage(Context conText, final byte[] bytes, final OnResultListener listener) {
        context = conText;
        // Without a connected socket, the method only posts the disconnect dialog, and the
        // listener is never called.
        if (socket == null || !socket.isConnected()) {
            sendHintMessage(0, "服务器断开连接！");
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                synchronized (REQUEST_LOCK) {
                try {
                    showInfo(bytes, "发送指令");
                    outputStream.write(bytes);
                    outputStream.flush();
                    int num = 0;
                    // Polls available() up to four times, sleeping 500 ms after each empty check,
                    // for about 2 s in all; for example, data arriving after 700 ms is seen on the
                    // third check.
                    for (int i = 4; i > 0; i--) {
                        num = inputStream.available();
                        if (num != 0) {
                            break;
                        } else {
                            try {
                                Thread.sleep(500);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    // If nothing arrives within the polls, a toast is shown and the listener is
                    // not called.
                    if (num == 0) {
                        postHint(1, "没有数据返回");
                        return;
                    }
                    byte[] buffer = new byte[num];
                    // The first read fills a buffer sized to the bytes available; readWholeFrame
                    // gets that partial buffer and the count actually read, and its returned array
                    // replaces the buffer, which is why num is taken again from its length.
                    buffer = AppApplication.readWholeFrame(socket, buffer, inputStream.read(buffer), 2000);
                    num = buffer.length;
                    final String message = showInfo(buffer, "接收指令");
                    //把buffer里的数据进行截取，把前面2字节字节去掉
                    if (num < 2) {
                        postHint(1, "数据格式无效");
                        return;
                    }
                    buffer = Arrays.copyOfRange(buffer, 2, num);
                    HeatingFrame heatingFrame =HeatingFrame.validateBytes(buffer);
                    if (heatingFrame == null) {
                        postHint(1, "数据格式无效");
                        return;
                    }
                    // The listener runs on this worker thread while the lock is held, so any UI
                    // work must be posted elsewhere, and a slow listener delays the next request.
                    listener.onSuccess(heatingFrame, message);

                } catch (IOException e) {
                    // Any IOException during the exchange posts the disconnect dialog; the socket
                    // fields are left as they are.
                    e.printStackTrace();
                    postHint(0, "服务器断开连接！");
                }
                }
            }
        }).start();
    }

    public interface OnResultListener {
        void onSuccess(HeatingFrame heatingFrame, String showInfo);
    }

    /**
     * 打印显示字节
     *
     * @param bytes
     * @param title
     * @return
     */
    public static String showInfo(byte[] bytes, String title) {
        // Each byte is written as its signed decimal value followed by a colon; for example, bytes
        // 1 and -1 give "1:-1:". The string is logged and also passed to the listener.
        String message = "";
        for (int i = 0; i < bytes.length; i++) {
            message += (int) bytes[i] + ":";
        }
        LogUtil.d("--------->" + title + "：", message);
        return message;
    }

    public static void showDialog(String hintMsg) {
        // An existing dialog is reused, so a new hint arriving while one is open keeps the old
        // text.
        if (dialogCommond == null) {
            dialogCommond = new CommondDialog(context, R.style.CustomProgressDialog, hintMsg, R.mipmap.icon_switch_panel, true,
                    new CommondDialog.CancelOrConfirmListener() {
                @Override
                public void Cancel() {
                    dismissDialog();
                }

                @Override
                public void Confirm() {
                    // Confirm closes the connection, which clears instance, and then getInstance
                    // builds a new client that reconnects.
                    dismissDialog();
                    stopTcpConnect();
                    TcpClient.getInstance(getContext());
                }
            });
        }
        dialogCommond.show();
    }

    /**
     * 停止socket
     */
    public static void stopTcpConnect() {
        // Streams are closed before the socket; if any close throws, the assignments below are
        // skipped, so socket and instance stay set.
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
                instance = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
