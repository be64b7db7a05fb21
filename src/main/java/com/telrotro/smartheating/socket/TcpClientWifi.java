/*
 * Runs one request and answer exchange with a controller on a worker thread. doConnection picks
 * the address and starts a thread that calls connect. connect opens the socket with a bounded
 * connect wait, sends one broadcast frame, polls for the reply, checks it and turns it into an
 * Equipment. Each path ends in a handler message, either the device or sendError, and the finally
 * block hands the socket and streams to TcpClientLan.closeSocket. The only shared state it changes
 * is AppApplication.equipmentList, which gains the device on success.
 */
package com.telrotro.smartheating.socket;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.telrotro.iot.heating.bean.HeatingFrame;
import com.telrotro.iot.heating.constant.CommandConstants;
import com.telrotro.iot.heating.util.ByteUtil;
import com.telrotro.iot.heating.util.GenerateFrameBytes;
import com.telrotro.smartheating.AppApplication;
import com.telrotro.smartheating.bean.Equipment;
import com.telrotro.smartheating.constant.ConstantsValue;
import com.telrotro.smartheating.http.LogUtil;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.Arrays;

import utils.NetworkUtil;

/**
 * Direct link to one controller over its own hotspot ("EZSHARE"): connects to the given address,
 * sends the same broadcast read as TcpClientLan and reports the answer to the handler: 17 with the
 * device under "equipment" (also added to AppApplication.equipmentList), or 18 with the error text
 * under "command".
 */
public class TcpClientWifi {

    public static final String TAG = "TcpClientWifi";

    /**
     * System property that replaces the hotspot address the caller passes (e.g. to reach a
     * stand-in controller on this machine).
     */
    public static final String AP_IP_PROPERTY = "smartheating.apIp";

    /**
     * Milliseconds allowed for the TCP connect; running past it raises SocketTimeoutException,
     * which is reported as the timeout error text.
     */
    public static final int CONNECT_TIMEOUT = 3000;

    public static void doConnection(String ip, Handler handler) {
        // When the system property is set it wins over ip; otherwise ip is used as given.
        final String remoteHost = System.getProperty(AP_IP_PROPERTY, ip);
        // The network work runs off the calling thread, so a main-thread caller is not blocked and
        // gets results only through handler.
        new Thread(() -> connect(remoteHost, handler)).start();
    }

    public static void connect(String remoteHost, Handler handler) {
        // Declared outside try so that finally can close whatever was opened; any of them may
        // still be null there.
        Socket mSocket = null;
        InputStream mInputStream = null;
        OutputStream mOutputStream = null;
        try {
            // The SSID is read before connecting and is stored with the device on success.
            String currentWifiSSID = NetworkUtil.getWifiSSID(AppApplication.getContext());

            mSocket = new Socket();
            mSocket.connect(new InetSocketAddress(remoteHost, ConstantsValue.PORT), CONNECT_TIMEOUT);
            LogUtil.i(TAG, remoteHost + " socket连接成功" + mSocket.isConnected());
            mOutputStream = mSocket.getOutputStream();
            mInputStream = mSocket.getInputStream();

            byte[] sendBytes = GenerateFrameBytes.broadcast().toBytes();
            LogUtil.d(TAG, remoteHost + " 发送指令：" + AppApplication.showInfo(sendBytes));
            mOutputStream.write(sendBytes);
            mOutputStream.flush();

            // Same wait as TcpClientLan: up to 20 polls of 100 ms.
            int available = 0;
            int waitCount = 20;
            // Polls available() instead of blocking in read, so a silent controller gives the
            // empty-data error after about 2 s (20 passes of 100 ms) rather than hanging.
            while (waitCount-- > 0) {
                available = mInputStream.available();
                if (available != 0) {
                    break;
                }
                Thread.sleep(100);
            }
            if (available == 0) {
                sendError(handler, "读取数据为空，请重新连接");
                return;
            }

            // The buffer is sized to the count seen at the first non-zero poll, so later bytes are
            // not read. With only one byte, copyOfRange below gets from > to, throws, and the
            // generic error is reported.
            byte[] buffer = new byte[available];
            mInputStream.read(buffer);
            LogUtil.d(TAG, remoteHost + " 接收指令：" + AppApplication.showInfo(buffer));

            // As in TcpClientLan, the first two bytes are dropped before validation.
            HeatingFrame frame = HeatingFrame.validateBytes(Arrays.copyOfRange(buffer, 2, available));
            // A null result means validateBytes rejected the bytes. The checks run in order:
            // shape, then frame type, then a one-byte failure payload.
            if (frame == null) {
                sendError(handler, "数据格式错误，请重新连接");
                return;
            }
            if (frame.getType() != CommandConstants.MAIN_READ) {
                sendError(handler, "帧类型错误，请重新连接");
                return;
            }
            if (frame.getMsg().length == 1 && frame.getMsg()[0] == CommandConstants.RESPONSE_FAILED) {
                sendError(handler, "协议失败，请重新连接");
                return;
            }

            String macStr = ByteUtil.bytesToMacStr(frame.getMac());
            String snStr = new String(frame.getSn());
            // The network prefix is the host text up to its last dot, e.g. "a.b.c.d" gives
            // "a.b.c".
            String ipSegment = remoteHost.substring(0, remoteHost.lastIndexOf("."));
            String realMsg = new String(frame.getRealMsg(), "GBK");
            // The GBK text is cut at its first NUL to drop padding after the name; with no NUL the
            // whole text is the name.
            int nameEnd = realMsg.indexOf("\0");
            String deviceName = nameEnd < 0 ? realMsg : realMsg.substring(0, nameEnd);
            LogUtil.i(TAG, remoteHost + " 指令结果mac：" + macStr + "----deviceName：" + deviceName
                    + "-----wifiName:" + currentWifiSSID + "----snStr:" + snStr);

            Equipment equipment = new Equipment(frame.getMac(), macStr, frame.getSn(), snStr,
                    remoteHost, ipSegment, deviceName, currentWifiSSID);
            // The device is added before the message is posted, so the list already holds it when
            // the handler sees what 17.
            AppApplication.equipmentList.add(equipment);

            Bundle bundle = new Bundle();
            bundle.putSerializable("equipment", equipment);
            Message message = new Message();
            message.what = 17;
            message.setData(bundle);
            handler.sendMessage(message);
        } catch (SocketTimeoutException e) {
            sendError(handler, "连接主控超时！请重新连接");
        } catch (Exception e) {
            sendError(handler, "连接主控错误！请重新连接");
        } finally {
            // Runs on the early returns too, so closing happens whichever way connect leaves.
            TcpClientLan.closeSocket(mSocket, mInputStream, mOutputStream, remoteHost, null);
        }
    }

    /**
     * Posts what 18 with errorText under "command"; it may be called from any thread, because
     * Handler.sendMessage queues the message to the handler's own thread.
     */
    public static void sendError(Handler handler, String errorText) {
        LogUtil.e(TAG, errorText);
        Bundle bundle = new Bundle();
        bundle.putString("command", errorText);
        Message message = new Message();
        message.what = 18;
        message.setData(bundle);
        handler.sendMessage(message);
    }
}
