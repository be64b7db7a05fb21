/*
 * Scans one /24 network segment for heating controllers. It splits host numbers 0–255 across
 * worker threads, and each thread opens a TCP connection to every address in its range, sends a
 * broadcast frame and parses any valid reply into an Equipment. Replies are gathered in the shared
 * equipmentMap, keyed by address, and moved into AppApplication.equipmentList as threads finish.
 * doSearch must run first, because it creates the map and the finished-thread counter that every
 * worker uses. A thread reports to the Handler once it reaches the lowest host in its range.
 */
package com.telrotro.smartheating.socket;

import android.os.Handler;
import android.os.Message;

import com.telrotro.iot.heating.bean.HeatingFrame;
import com.telrotro.iot.heating.constant.CommandConstants;
import com.telrotro.iot.heating.util.ByteUtil;
import com.telrotro.iot.heating.util.GenerateFrameBytes;
import com.telrotro.smartheating.AppApplication;
import com.telrotro.smartheating.bean.Equipment;
import com.telrotro.smartheating.constant.ConstantsValue;
import com.telrotro.smartheating.event.MainRefreshEvent;
import com.telrotro.smartheating.http.LogUtil;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.Arrays;
import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import org.greenrobot.eventbus.EventBus;

import utils.NetworkUtil;

public class TcpClientLan {

    public static final String TAG = "TcpClientLan";

    /**
     * Shared by all worker threads, so it is a ConcurrentHashMap; each doSearch call replaces it
     * with a new, empty map.
     */
    public static ConcurrentHashMap<String,Equipment> equipmentMap;

    /**
     * Counts worker threads that have reached the end of their range; doSearch resets it to zero.
     */
    public static AtomicInteger threadCount;

    /**
     * Sets how many threads doSearch starts, and doCheckResult compares the finished count against
     * it to decide which message to send.
     */
    public static int threadNum = 10;

    /**
     * Moves every entry found so far into the application-wide list and then empties the map, so a
     * later call adds only newer entries.
     */
    public static void changeMapToList() {
        Iterator<String> it = equipmentMap.keySet().iterator();
        while (it.hasNext()) {
            Equipment equipment = equipmentMap.get(it.next());
            AppApplication.equipmentList.add(equipment);
        }
        equipmentMap.clear();
    }

    /**
     * Closes the input stream, then the output stream, then the socket, skipping any that is null;
     * a failure is printed and not rethrown, so callers always continue their scan loop.
     */
    public static void closeSocket(Socket mSocket, InputStream mInputStream,
                                    OutputStream mOutputStream, String tips, Exception exception) {
        try {
            if (mInputStream != null){
                mInputStream.close();
            }
            if (mOutputStream != null){
                mOutputStream.close();
            }
            if (mSocket != null) {
                mSocket.close();
            }
        } catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * With threadNum 10, unit is 25, so threads cover 0–24, 25–49 and so on up to 200–224, and the
     * last thread takes 225–255 (31 hosts), because integer division leaves the remainder to it.
     */
    public static void doSearch(String ipPrefix, Handler handler) {
        equipmentMap = new ConcurrentHashMap<String, Equipment>();
        threadCount = new AtomicInteger(0);

        int unit = 256 / threadNum;
        // 0-255 拆分区间
        int localFirst = 0;

        for (int i = 0; i < threadNum; i++) {
            if (i == threadNum - 1) {
                new MyThread(localFirst, 255, ipPrefix, handler).start();
            } else {
                int localLast = localFirst + unit;
                new MyThread(localFirst, localLast - 1, ipPrefix, handler).start();
                localFirst = localLast;
            }
        }
    }

    /**
     * Does nothing unless last equals first, which happens once per thread: on the iteration for
     * its lowest host, just before that host's counter decrement.
     */
    public static void doCheckResult(int last, int first, Handler handler) {
        if (last == first) {
            threadCount.incrementAndGet();
            changeMapToList();
            Message message = new Message();
            // Sends 0x10 once the finished count has reached threadNum, otherwise 0xA6; each call
            // builds a new Message.
            if (threadCount.get() == threadNum) {
                message.what = 0x10;
            } else {
                message.what = 0xA6;
            }
            handler.sendMessage(message);
        }
    }

    /**
     * Linear scan comparing the full address string against each known device; an empty list gives
     * false.
     */
    public static boolean isExistIp(String ip) {
        if (AppApplication.equipmentList.size() > 0) {
            for (int i = 0; i < AppApplication.equipmentList.size(); i++) {
                if (ip.equals(AppApplication.equipmentList.get(i).getIp())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Posts a MainRefreshEvent flagged to show a scan-address change on the default EventBus.
     */
    public static void sendEvent(){
        LogUtil.d(TAG, "局域网扫描过程中网络变化");
        MainRefreshEvent mainRefreshEvent = new MainRefreshEvent();
        mainRefreshEvent.setShowChangeScanIp(true);
        EventBus.getDefault().post(mainRefreshEvent);
    }

    /**
     * Scans its range downward from last to first, inclusive; last is decremented in place as the
     * loop advances.
     */
    public static class MyThread extends Thread {
        public int first;
        public int last;
        public String ipPrefix;
        public Handler handler;

        public MyThread(int first, int last, String ipPrefix, Handler handler) {
            this.first = first;
            this.last = last;
            this.ipPrefix = ipPrefix;
            this.handler = handler;
        }

        @Override
        public void run() {

            // Every path through the body ends with doCheckResult and last--, either before a
            // continue or at the shared tail, so each host is visited exactly once.
            while (last >= first) {
                String remoteHost = ipPrefix + "." + last;

                // Addresses already in the device list are not connected to again.
                if (isExistIp(remoteHost)) {
                    doCheckResult(last, first, handler);
                    last--;
                    continue;
                }
                Socket mSocket = null;
                InputStream mInputStream = null;
                OutputStream mOutputStream = null;
                try {

                    // Recomputed for every host: if the current Wi-Fi segment no longer matches
                    // the segment being scanned, an event is posted, but only while isChangeScanIP
                    // is false, so later mismatches post nothing; the scan itself carries on.
                    String currentWifiIP = NetworkUtil.getIpSegmentValue(NetworkUtil.getWifiIpAddress(AppApplication.getContext()));
                    String currentWifiSSID = NetworkUtil.getWifiSSID(AppApplication.getContext());
                    if (!AppApplication.currentScanIp.equals(currentWifiIP)) {
                        if (!AppApplication.isChangeScanIP){
                            AppApplication.isChangeScanIP = true;
                            sendEvent();
                        }
                    }

                    mSocket = new Socket();

                    // Connects with the CONNECTIONTIME150 timeout; an unreachable host ends in the
                    // SocketTimeoutException handler.
                    mSocket.connect(new InetSocketAddress(remoteHost,ConstantsValue.PORT),ConstantsValue.CONNECTIONTIME150);
                    LogUtil.i(TAG,remoteHost + " socket连接成功"+mSocket.isConnected());
                    mOutputStream = mSocket.getOutputStream();
                    mInputStream = mSocket.getInputStream();

                    HeatingFrame heatingFrame = GenerateFrameBytes.broadcast();
                    byte[] sendBytes = heatingFrame.toBytes();

                    LogUtil.d(TAG,remoteHost + " 发送指令："+ AppApplication.showInfo(sendBytes));

                    mOutputStream.write(sendBytes);
                    mOutputStream.flush();

                    // Polls up to 20 times with 100 ms sleeps, about two seconds at most, and
                    // stops as soon as any byte is buffered.
                    int available = 0;
                    int waitCount = 20;
                    //验证数据准备情况
                    while (waitCount-- > 0) {
                        available = mInputStream.available();
                        if (available != 0) {
                            break;
                        }
                        Thread.sleep(100);
                    }

                    if (available != 0) {
                        // Reads only the bytes that were available at that moment, in a single
                        // read call.
                        byte[] buffer = new byte[available];
                        mInputStream.read(buffer);
                        LogUtil.d(TAG,remoteHost + " 接收指令："+AppApplication.showInfo(buffer));

                        // Drops the first two bytes before validation; if only one byte arrived,
                        // copyOfRange throws and the generic Exception handler takes over.
                        byte[] temp = Arrays.copyOfRange(buffer, 2, available);
                        HeatingFrame helpResultHeatingFrame =
                                HeatingFrame.validateBytes(temp);

                        if (helpResultHeatingFrame != null) {
                            // A valid frame of any type other than MAIN_READ is not treated as a
                            // device reply.
                            if (helpResultHeatingFrame.getType() != CommandConstants.MAIN_READ) {
                                closeSocket(mSocket, mInputStream, mOutputStream, remoteHost + "帧类型错误",null);
                                doCheckResult(last, first,handler);
                                last--;
                                continue;
                            }

                            // A one-byte message equal to RESPONSE_FAILED means the device
                            // answered with a failure, so no Equipment is recorded.
                            if (helpResultHeatingFrame.getMsg().length == 1) {
                                byte msg = helpResultHeatingFrame.getMsg()[0];
                                if (msg == CommandConstants.RESPONSE_FAILED){
                                    closeSocket(mSocket, mInputStream, mOutputStream, remoteHost + "协议失败",null);
                                    doCheckResult(last, first,handler);
                                    last--;
                                    continue;
                                }
                            }

                            String macStr = ByteUtil.bytesToMacStr(helpResultHeatingFrame.getMac());
                            byte[] sn = helpResultHeatingFrame.getSn();
                            // Decoded with the platform default charset.
                            String snStr = new String(sn);

                            String ipSegment = remoteHost.substring(0, remoteHost.lastIndexOf("."));

                            // The name is decoded as GBK and cut at the first NUL; a name with
                            // no NUL is kept whole.
                            String nameStr = new String(helpResultHeatingFrame.getRealMsg(), "GBK");
                            int nameEnd = nameStr.indexOf("\0");
                            String deviceNmae = nameEnd < 0 ? nameStr : nameStr.substring(0, nameEnd);

                            LogUtil.i(TAG, remoteHost + " 指令结果mac：" + macStr + "-----ip：" + remoteHost + "----deviceName："+
                                    deviceNmae +
                                    "-----wifiName:" + currentWifiSSID + "----ipSegment:" + ipSegment + "----snStr:" + snStr);

                            Equipment equipment = new Equipment(helpResultHeatingFrame.getMac(), macStr,
                                    helpResultHeatingFrame.getSn(), snStr, remoteHost, ipSegment,
                                    deviceNmae, currentWifiSSID);
                            // Keyed by address, so a second reply from the same host replaces the
                            // first entry.
                            equipmentMap.put(remoteHost, equipment);

                            // The success path has no continue and falls through to the shared
                            // doCheckResult and decrement at the end of the loop.
                            closeSocket(mSocket, mInputStream, mOutputStream, remoteHost + "正常关闭socket", null);
                        } else {
                            closeSocket(mSocket, mInputStream, mOutputStream, remoteHost + "数据格式错误",null);
                            doCheckResult(last, first,handler);
                            last--;
                            continue;
                        }
                    } else {
                        closeSocket(mSocket, mInputStream, mOutputStream, remoteHost + "读取数据为空",null);
                        doCheckResult(last, first,handler);
                        last--;
                        continue;
                    }

                } catch (SocketTimeoutException e) {
                    // Every exception handler only closes the resources and then falls through, so
                    // a host that fails still advances the loop.
                    closeSocket(mSocket, mInputStream, mOutputStream, remoteHost + " 连接主控超时！请重新连接",e);
                } catch (IOException e){
                    closeSocket(mSocket, mInputStream, mOutputStream, remoteHost + " 连接主控错误！请重新连接",e);
                } catch (InterruptedException e) {
                    closeSocket(mSocket, mInputStream, mOutputStream, remoteHost + " 连接主控中断！请重新连接", e);
                } catch (Exception e) {
                    closeSocket(mSocket, mInputStream, mOutputStream, remoteHost + " 连接主控异常！请重新连接", e);
                }

                // The shared tail reached after a successful reply or a caught exception.
                doCheckResult(last, first,handler);
                last--;
            }
        }
    }

}
