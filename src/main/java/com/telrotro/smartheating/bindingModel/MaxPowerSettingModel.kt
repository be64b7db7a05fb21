/*
 * Backs a screen that reads and writes a device's maximum electric power over TCP, exposing
 * observable fields for data binding. getMaxPower sends a query frame and, on a matching reply,
 * fills both power and lastPower from the first two reply bytes. clickSave checks the entry
 * against the 100–9000 range and against lastPower, then signals the callback with code 1.
 * setMaxPower sends power as a Short and, on a one-byte success reply, records it as lastPower and
 * posts a MainRefreshEvent. Every listener path sets isEnable back to true, so controls stay
 * disabled from clickSave until the device answers or the send fails or finishes.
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

class MaxPowerSettingModel(application: Application) :
    BaseViewModel(application) {
    /**
     * Starts at "-1" so no valid entry counts as unchanged before the first read or successful
     * write; each of those replaces it with the device's value.
     */
    var lastPower = ObservableField("-1")
    var power = ObservableField("")
    /**
     * Set true only after a write the device accepted; every failure path and onFinish set it
     * false.
     */
    var isShowSave = ObservableBoolean(false)
    /**
     * Starts false and is turned on by any listener outcome of a read or write; clickSave turns it
     * off before asking for a save.
     */
    var isEnable = ObservableBoolean(false)

    /**
     * Accepts only 100 to 9000 inclusive; a non-numeric entry shows the range message, and a null value
     * does nothing with no message shown.
     */
    fun clickSave() {
        // toIntOrNull maps a non-number to 0, so it fails the lower bound, e.g. "abc" gives 0,
        // which is below 100.
        if (power.get() != null) if (!TextUtils.isEmpty(power.get()) && (power.get()!!
                .toIntOrNull() ?: 0) >= 100 && (power.get()!!
                .toIntOrNull() ?: 0) <= 9000
        ) {
            // The comparison is on strings, so "0100" and "100" count as different values.
            if ((lastPower.get() == power.get())) {
                ToastUtils.showString("功率设置没有变化")
                return
            }

            isEnable.set(false)

            // The write is not sent here; what follows is left to the handler of code 1 on
            // callBack.
            callBack?.callObj(1, null)
        } else {
            ToastUtils.showString("最大可用电功率为100-9000W")
        }
    }

    fun getMaxPower() {
        val frame =
            GenerateFrameBytes.getMaxPower(ConstantsValue.getMacValue(), ConstantsValue.getSnValue())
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
                    // The reply checks and field updates run through ThreadUtils.runUIThread,
                    // while isEnable above is set on whatever thread called onSuccess.
                    ThreadUtils.runUIThread(Runnable {
                        // A reply whose msgId differs from the sent frame's is treated as
                        // belonging to another request and discarded.
                        if (!Arrays.equals(frame.msgId, heatingFrame.msgId)) {
                            isShowSave.set(false)
                            ToastUtils.showString("msgId不同")
                            return@Runnable
                        }

                        // A single RESPONSE_FAILED byte is the device's error reply; any other
                        // payload is read as the power value.
                        if ((heatingFrame.msg.size == 1 && heatingFrame.msg[0] == CommandConstants.RESPONSE_FAILED)) {
                            isShowSave.set(false)
                            ToastUtils.showString("响应字节出现错误")
                            return@Runnable
                        }

                        val realMsg = heatingFrame.realMsg

                        // Builds a four-byte array for ByteUtil.bytesToInt from the first two
                        // bytes of realMsg plus two zero bytes; realMsg must hold at least two
                        // bytes.
                        val power = ByteUtil.bytesToInt(
                            byteArrayOf(
                                realMsg[0],
                                realMsg[1],
                                0x0,
                                0x0
                            )
                        )
                        LogUtil.e("getMaxPower", "--->getMaxPower：" + power)
                        // The qualified name is needed because the local val power shadows the
                        // field.
                        this@MaxPowerSettingModel.power.set(power.toString())
                        // Syncing lastPower makes an immediate save of the same value show the
                        // no-change message.
                        lastPower.set(this@MaxPowerSettingModel.power.get())
                    })
                }
            })
    }


    fun setMaxPower() {
        // Expects power to hold an integer string, as clickSave checks, since toInt throws
        // otherwise; the largest accepted value, 9000, fits a Short, whose maximum is 32767.
        val frame = GenerateFrameBytes.setMaxPower(
            ConstantsValue.getMacValue(),
            ConstantsValue.getSnValue(),
            this.power.get()!!.toInt().toShort()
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
                        if (!Arrays.equals(frame.msgId, heatingFrame.msgId)) {
                            isShowSave.set(false)
                            ToastUtils.showString("设置失败")
                            return@Runnable
                        }

                        // Only a one-byte reply equal to RESPONSE_SUCCESS counts as accepted;
                        // anything else, including longer payloads, shows the failure message.
                        if ((heatingFrame.msg.size == 1) && heatingFrame.msg.get(
                                0
                            ) == CommandConstants.RESPONSE_SUCCESS
                        ) {
                            // Remembering the saved value lets clickSave reject a repeat of the
                            // same entry.
                            lastPower.set(power.get())

                            isShowSave.set(true)
                            ToastUtils.showString("设置成功")
                            // The event is posted on EventBus with isRefresh true so subscribers
                            // can reload.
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
