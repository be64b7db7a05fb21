/*
 * Backs a screen that reads and writes a device's maximum temperature over TCP through data-bound
 * observable fields. The device works in tenths of a degree, so getMaxTemperature divides the
 * reply by 10 and setMaxTemperature multiplies the entry by 10 before sending. A successful read
 * or write stores the whole-degree value in temperature, lastTemperature and
 * MaxTemperatureSingleton, and a successful write also posts a MainRefreshEvent. clickSave checks
 * the range and compares against lastTemperature before signalling the callback with code 1, and
 * every listener path re-enables the controls.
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
import com.telrotro.smartheating.other.singleton.MaxTemperatureSingleton

import java.util.Arrays

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.greenrobot.eventbus.EventBus

import utils.AppLog
import utils.ThreadUtils
import utils.ToastUtils

class MaxTemperatureSettingModel(application: Application) :
    BaseViewModel(application) {
    /**
     * "-1" never equals a valid entry, so the no-change check only fires after a read or a
     * successful write.
     */
    var lastTemperature = ObservableField("-1")
    var temperature = ObservableField("")
    /**
     * Set true only when the device accepts a write; failures and onFinish reset it to false.
     */
    var isShowSave = ObservableBoolean(false)
    var isEnable = ObservableBoolean(false)

    /**
     * Accepts only 5 to 59 inclusive; a non-numeric entry shows the range message.
     */
    fun clickSave() {
        // toIntOrNull maps a non-number to 0, which fails the lower bound of 5; a null field skips
        // both branches, so no message appears.
        if (temperature.get() != null) if (!TextUtils.isEmpty(temperature.get()) && (temperature.get()!!
                .toIntOrNull() ?: 0) >= 5 && (temperature.get()!!.toIntOrNull() ?: 0) <= 59
        ) {
            // The comparison is on strings, so "05" and "5" count as different.
            if ((lastTemperature.get() == temperature.get())) {
                ToastUtils.showString("温度设置没有变化")
                return
            }

            isEnable.set(false)

            // Controls are disabled above; sending is left to the handler of code 1 on callBack.
            callBack?.callObj(1, null)
        } else {
            ToastUtils.showString("最大温度范围为5-59°C")
        }
    }

    fun getMaxTemperature() {
        scope.launch {
            var result = withContext(Dispatchers.IO) {
                3
            }
            AppLog.e("scope", result.toString() + "")
        }

        val frame =
            GenerateFrameBytes.getMaxTemperature(ConstantsValue.getMacValue(), ConstantsValue.getSnValue())
        AppApplication.sendTcpMessage(
            null,
            frame,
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
                    heatingFrame: HeatingFrame,
                    byteString: String
                ) {
                    isEnable.set(true)
                    // The checks and field updates run through ThreadUtils.runUIThread, while
                    // isEnable above is set on the calling thread.
                    ThreadUtils.runUIThread(Runnable {
                        // A reply with a different msgId is taken as belonging to another request
                        // and discarded.
                        if (!Arrays.equals(frame.msgId, heatingFrame.msgId)) {
                            isShowSave.set(false)
                            ToastUtils.showString("msgId不同")
                            return@Runnable
                        }

                        // A single RESPONSE_FAILED byte is the error reply; any other payload is
                        // parsed as the temperature.
                        if ((heatingFrame.msg.size == 1 && heatingFrame.msg[0] == CommandConstants.RESPONSE_FAILED)) {
                            isShowSave.set(false)
                            ToastUtils.showString("响应字节出现错误")
                            return@Runnable
                        }

                        val realMsg = heatingFrame.realMsg

                        // The device reports the temperature in tenths of a degree
                        val maxTemperature10 = ByteUtil.bytesToInt(
                            byteArrayOf(
                                realMsg[0],
                                realMsg[1],
                                0x0,
                                0x0
                            )
                        )
                        // Integer division drops the tenths: a reply of 255 becomes 25, so saving
                        // that value later sends 250.
                        val maxTemperature = maxTemperature10 / 10
                        LogUtil.e("getMaxTemperature", "--->getMaxTemperature：" + maxTemperature10)
                        temperature.set(maxTemperature.toString())
                        lastTemperature.set(temperature.get())

                        // Shares the whole-degree value through MaxTemperatureSingleton;
                        // temperature was just set from an Int, so toInt cannot fail here.
                        MaxTemperatureSingleton.getInstance().temperature = temperature.get()!!.toInt()
                    })
                }
            })
    }


    fun setMaxTemperature() {
        // Converts back to tenths, e.g. 59 becomes 590, which fits a Short; expects an integer
        // string, as clickSave checks.
        val frame = GenerateFrameBytes.setMaxTemperature(
            ConstantsValue.getMacValue(),
            ConstantsValue.getSnValue(),
            (this.temperature.get()!!.toInt() * 10).toShort()
        )
        AppApplication.sendTcpMessage(
            null,
            frame,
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
                    heatingFrame: HeatingFrame,
                    byteString: String
                ) {
                    isEnable.set(true)
                    ThreadUtils.runUIThread(Runnable {
                        // A mismatched msgId is reported to the user as a failed save.
                        if (!Arrays.equals(frame.msgId, heatingFrame.msgId)) {
                            isShowSave.set(false)
                            ToastUtils.showString("设置失败")
                            return@Runnable
                        }

                        // Only a one-byte reply equal to RESPONSE_SUCCESS counts as accepted.
                        if ((heatingFrame.msg.size == 1) && heatingFrame.msg.get(
                                0
                            ) == CommandConstants.RESPONSE_SUCCESS
                        ) {
                            // lastTemperature and the singleton change only after the device
                            // accepts, so on failure they keep the previous value.
                            lastTemperature.set(temperature.get())
                            MaxTemperatureSingleton.getInstance().temperature = temperature.get()!!.toInt()

                            isShowSave.set(true)
                            ToastUtils.showString("设置成功")
                            // The event is posted with isRefresh true so EventBus subscribers can
                            // reload.
                            val refreshEvent = MainRefreshEvent()
                            refreshEvent.isRefresh = true
                            EventBus.getDefault().post(refreshEvent)
                        } else {
                            isShowSave.set(false)
                            ToastUtils.showString("设置失败")
                        }
                    })
                }
            })
    }
}
