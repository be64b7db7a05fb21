/*
 * Reads and writes a device's dispatch time slice, in seconds, over TCP. getDispatchTime sends a
 * frame built from the stored mac and sn. When the response has a matching msgId, it decodes two
 * bytes of realMsg into both time and lastTime. clickSave checks the entered text and signals
 * callBack type 1, and setDispatchTime sends that value. On success, setDispatchTime copies the
 * value into lastTime and posts a MainRefreshEvent. clickSave clears isEnable, and every listener
 * outcome sets it back to true; isShowSave turns true only after a successful set.
 */
package com.telrotro.smartheating.bindingModel

import android.app.Application
import android.text.TextUtils

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

import com.telrotro.iot.heating.bean.HeatingFrame
import com.telrotro.iot.heating.constant.CommandConstants
import com.telrotro.iot.heating.util.ByteUtil
import com.telrotro.iot.heating.util.GenerateFrameBytes
import com.telrotro.smartheating.AppApplication
import com.telrotro.smartheating.constant.ConstantsValue
import com.telrotro.smartheating.event.MainRefreshEvent
import com.telrotro.smartheating.http.LogUtil
import com.telrotro.smartheating.other.base.BaseViewModel

import java.util.Arrays

import org.greenrobot.eventbus.EventBus

import utils.ThreadUtils
import utils.ToastUtils

class DispatchTimeModel(application: Application) : BaseViewModel(application) {
    /**
     * Holds the last value read from or written to the device. Its initial value can never equal
     * text that passes the range check, so the first save is never rejected as unchanged.
     */
    var lastTime = ObservableField("-1")
    var time = ObservableField("")
    var isShowSave = ObservableBoolean(false)
    var isEnable = ObservableBoolean(false)

    /**
     * A null entry does nothing, with no toast at all.
     */
    fun clickSave() {
        val entered = time.get()
        if (entered != null) {
            if (!TextUtils.isEmpty(entered)) {
                // An empty string is rejected below with the same message; a non-numeric value
                // gets the range message here as well.
                val value = entered.toIntOrNull()
                // Worked cases: "5" fails because it is below 10, "70000" fails because it is
                // above 65535, and "abc" gives null and fails.
                if (value == null || value < 10 || value > 65535) {
                    ToastUtils.showString("调度时间片范围为10-65535秒")
                    return
                }
                // The comparison is on strings, not numbers, so "0010" against a lastTime of "10"
                // counts as a change.
                if (lastTime.get().equals(time.get(), false)) {
                    ToastUtils.showString("时间设置没有变化")
                    return
                }
                // isEnable stays false until a send listener sets it back to true.
                isEnable.set(false)
                // Type 1 only tells the observer that the entry is valid; no frame is sent here.
                callBack?.callObj(1, null)
                return
            }
            // Only an empty entry reaches this line.
            ToastUtils.showString("调度时间片范围为10-65535秒")
        }
    }

    /**
     * 获取调度时间片
     */
    fun getDispatchTime() {
        // The frame's msgId is checked against the response's msgId below.
        val heatingFrame = GenerateFrameBytes.getDispatchTime(ConstantsValue.getMacValue(), ConstantsValue.getSnValue())
        AppApplication.sendTcpMessage(
            null,
            heatingFrame,
            object : AppApplication.OnResultListener {
                // onFail and onFinish both re-enable input and hide the save state.
                override fun onFail() {
                    isEnable.set(true)
                    isShowSave.set(false)
                }

                override fun onFinish() {
                    isEnable.set(true)
                    isShowSave.set(false)
                }

                override fun onSuccess(
                    buffer: ByteArray,
                    response: HeatingFrame,
                    byteString: String
                ) {
                    // isEnable is set back to true before the thread switch. Toasts and observable
                    // updates then run on the UI thread.
                    isEnable.set(true)
                    ThreadUtils.runUIThread(object : Runnable {
                        override fun run() {
                            if (Arrays.equals(
                                    heatingFrame.msgId,
                                    response.msgId
                                )
                            ) {
                                // A one-byte RESPONSE_FAILED message means the device refused the
                                // read.
                                if (response.msg.size == 1
                                    && response.msg[0] == CommandConstants.RESPONSE_FAILED
                                ) {
                                    isShowSave.set(false)
                                    ToastUtils.showString("响应字节出现错误")
                                } else {
                                    // result stays 0 when realMsg is null or empty, so time then
                                    // shows "0".
                                    var result = 0
                                    response.realMsg?.let { realMsg ->
                                        if (realMsg.isNotEmpty()) {
                                            // Only the first two realMsg bytes are used, followed
                                            // by two zero bytes, so the result can never exceed
                                            // two bytes' range.
                                            result = ByteUtil.bytesToInt(
                                                byteArrayOf(
                                                    realMsg[0],
                                                    realMsg[1],
                                                    0,
                                                    0
                                                )
                                            )
                                        }
                                    }
                                    LogUtil.e("getDispatchTime", "--->time：$result")
                                    time.set(result.toString())
                                    // Setting lastTime equal to time makes clickSave reject a save
                                    // that does not change the value.
                                    lastTime.set(time.get())
                                }
                            } else {
                                isShowSave.set(false)
                                ToastUtils.showString("msgId不同")
                            }
                        }
                    })
                }
            })
    }

    /**
     * 设置调度时间片
     */
    fun setDispatchTime() {
        // time must hold a valid integer, as clickSave ensures. toShort keeps the low 16 bits: for
        // example, 40000 becomes -25536, which has the same bits, so values above 32767 still fit
        // in two bytes.
        val heatingFrame = GenerateFrameBytes.setDispatchTime(
            ConstantsValue.getMacValue(), ConstantsValue.getSnValue(),
            Integer.parseInt(
                time.get()!!
            ).toShort()
        )
        AppApplication.sendTcpMessage(
            null,
            heatingFrame,
            object : AppApplication.OnResultListener {
                override fun onFail() {
                    isEnable.set(true)
                    isShowSave.set(false)
                }

                override fun onFinish() {
                    isEnable.set(true)
                    isShowSave.set(false)
                }

                override fun onSuccess(
                    buffer: ByteArray,
                    response: HeatingFrame,
                    byteString: String
                ) {
                    isEnable.set(true)
                    ThreadUtils.runUIThread(object : Runnable {
                        override fun run() {
                            if (Arrays.equals(
                                    heatingFrame.msgId,
                                    response.msgId
                                )
                            ) {
                                // The set succeeds only when msg is exactly one RESPONSE_SUCCESS
                                // byte.
                                if (response.msg.size == 1
                                    && response.msg[0] == CommandConstants.RESPONSE_SUCCESS
                                ) {
                                    // lastTime is updated only on success, so a failed value can
                                    // be saved again.
                                    lastTime.set(time.get())
                                    isShowSave.set(true)
                                    ToastUtils.showString("设置成功")
                                    // Subscribers to MainRefreshEvent receive isRefresh set to
                                    // true and can reload.
                                    EventBus.getDefault().post(MainRefreshEvent().apply {
                                        this.isRefresh = true
                                    });
                                } else {
                                    isShowSave.set(false)
                                    ToastUtils.showString("设置失败")
                                }
                            } else {
                                // A mismatched msgId is reported the same way as a failed set.
                                isShowSave.set(false)
                                ToastUtils.showString("设置失败")
                            }
                        }
                    })
                }
            })
    }
}
