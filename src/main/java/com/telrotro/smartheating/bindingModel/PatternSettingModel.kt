/*
 * A view model that reads and writes two device settings over TCP: the branch control mode (main
 * or other, plus two flag characters) and the temperature pattern (normal or spa).
 * getBranchControl decodes the reply's first byte into a binary character array, fills the
 * observables, fires callback 6 and then chains into getTempPattern. setBranchControl and
 * setTempPattern build a two-byte payload and update the observables only when the reply has a
 * matching msgId and a single success byte. isEnable is cleared while a request is in flight and
 * set again on fail, finish or success.
 */
package com.telrotro.smartheating.bindingModel

import android.app.Application

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt

import com.telrotro.iot.heating.bean.HeatingFrame
import com.telrotro.iot.heating.constant.CommandConstants
import com.telrotro.iot.heating.util.ByteUtil
import com.telrotro.iot.heating.util.GenerateFrameBytes
import com.telrotro.smartheating.AppApplication
import com.telrotro.smartheating.constant.ConstantsValue
import com.telrotro.smartheating.http.LogUtil
import com.telrotro.smartheating.other.base.BaseViewModel

import java.nio.ByteBuffer
import java.nio.ByteOrder

import utils.ThreadUtils
import utils.ToastUtils

class PatternSettingModel(application: Application) : BaseViewModel(application) {
    /**
     * True when the second byte of the branch reply is zero; when false, oneResult is forced to
     * -1.
     */
    var isMainControl = ObservableBoolean(false)
    var isEnable = ObservableBoolean(false)

    var oneLoading = ObservableBoolean(false)
    /**
     * -1 means not read yet, or the device is not under main control.
     */
    var oneResult = ObservableInt(-1) //0:main 1:other
    /**
     * Mirrors the last character of charsTop; setBranchControl(7) writes it back into that
     * character.
     */
    var oneResultMainClosed = ObservableInt(-1)//主机已关闭
    /**
     * Mirrors the second-to-last character of charsTop, and is written back there by
     * setBranchControl(7).
     */
    var oneResultMain = ObservableInt(-1) //0:关闭   1:开启
    var twoLoading = ObservableBoolean(false)
    /**
     * Read from the fourth character from the end of chars; -1 until getTempPattern succeeds.
     */
    var twoResult = ObservableInt(-1) //0:普通 1:温泉

    fun clickNormal() {
        // An unknown value (-1) still calls setTempPattern, which refuses to send until chars has
        // been read.
        if (twoResult.get() != 0) {
            setTempPattern(0)
        }
    }

    /**
     * 普通
     */
    fun clickMainNormal() {
        // Only sends when the mode changes, so tapping the current mode makes no request.
        if (oneResult.get() != 0) {
            setBranchControl(0)
        }
    }

    /**
     * 其他
     */
    fun clickMainOther() {
        if (oneResult.get() != 1) {
            setBranchControl(1)
        }
    }

    fun clickSPA() {
        if (twoResult.get() != 1) {
            setTempPattern(1)
        }
    }

    fun clickMainChoice() {
        callBack?.callObj(0, null)
    }

    fun clickOtherChoice() {
        callBack?.callObj(1, null)
    }

    fun clickReceivedMain() {
        // Toggles local state only: 0 becomes 1, and 1 or -1 becomes 0. Nothing is sent until
        // setBranchControl(7) reads it.
        oneResultMain.set(if (oneResultMain.get() == 0) 1 else 0)
    }

    fun clickReceivedMainClosed() {
        oneResultMainClosed.set(if (oneResultMainClosed.get() == 0) 1 else 0)
    }

    fun clickSave() {
        callBack?.callObj(7, null)
    }

    /**
     * chars is filled by getTempPattern and charsTop by getBranchControl; the setters edit them in
     * place and send them back.
     */
    lateinit var chars: CharArray
    lateinit var charsTop: CharArray

    fun getBranchControl() {
        isEnable.set(false)
        val message = GenerateFrameBytes.getBranchControl(
            ConstantsValue.getMacValue(),
            ConstantsValue.getSnValue()
        )
        AppApplication.sendTcpMessage(
            null,
            message,
            object : AppApplication.OnResultListener {
                override fun onFail() {
                    isEnable.set(true)
                }

                override fun onFinish() {
                    isEnable.set(true)
                }

                override fun onSuccess(buffer: ByteArray, heatingFrame: HeatingFrame, byteString: String) {
                    isEnable.set(true)
                    ThreadUtils.runUIThread {
                        // The reply must carry the same msgId as the request; otherwise a toast is
                        // shown and no state changes.
                        if (message.msgId.contentEquals(heatingFrame.msgId)) {
                            // A one-byte message equal to RESPONSE_FAILED means the device
                            // rejected the read.
                            if (heatingFrame.msg.size == 1 && heatingFrame.msg[0] == CommandConstants.RESPONSE_FAILED) {
                                ToastUtils.showString("响应字节出现错误")
                            } else {
                                val realMsg = heatingFrame.realMsg
                                val status =
                                    ByteUtil.byte2BinaryStr(realMsg[0])
                                // Kept so that setBranchControl(7) can resend the other characters
                                // of this byte unchanged.
                                charsTop = status.toCharArray()
                                val charMode = charsTop[charsTop.size - 1]
                                val charCommon = charsTop[charsTop.size - 2]
                                LogUtil.e("getBranchControl","$charsTop.size----->status:$status-----realvalue:$charMode---$charCommon")
                                // realMsg must hold at least two bytes. Example: [0,0] gives main
                                // control and oneResult 0, [5,0] gives oneResult 1, and [0,2]
                                // gives oneResult -1.
                                isMainControl.set(realMsg[1].toInt() == 0)
                                oneResult.set(
                                    if (isMainControl.get()) if (realMsg[0]
                                            .toInt() == 0
                                    ) 0 else 1 else -1
                                )
                                // Any character other than '1' counts as 0.
                                oneResultMainClosed.set(if (charMode == '1') 1 else 0)
                                oneResultMain.set(if (charCommon == '1') 1 else 0)
                                // Callback 6 fires before the temperature read starts, so the
                                // branch state is already set when it runs.
                                callBack?.callObj(6, null)
                                // The second read is chained here rather than started in parallel,
                                // so the two requests never overlap.
                                getTempPattern()
                            }
                        } else {
                            ToastUtils.showString("msgId不同")
                        }
                    }
                }
            })
    }

    fun getTempPattern() {
        isEnable.set(false)
        val message = GenerateFrameBytes.getTempPattern(
            ConstantsValue.getMacValue(),
            ConstantsValue.getSnValue()
        )
        AppApplication.sendTcpMessage(
            null,
            message,
            object : AppApplication.OnResultListener {
                override fun onFail() {
                    isEnable.set(true)
                }

                override fun onFinish() {
                    isEnable.set(true)
                }

                override fun onSuccess(buffer: ByteArray, heatingFrame: HeatingFrame, byteString: String) {
                    isEnable.set(true)
                    ThreadUtils.runUIThread {
                        if (message.msgId.contentEquals(heatingFrame.msgId)) {
                            if (heatingFrame.msg.size == 1 && heatingFrame.msg[0] == CommandConstants.RESPONSE_FAILED) {
                                ToastUtils.showString("响应字节出现错误")
                            } else {
                                val realMsg = heatingFrame.realMsg
                                val status =
                                    ByteUtil.byte2BinaryStr(realMsg[0])
                                chars = status.toCharArray()
                                // Only the fourth character from the end decides the pattern;
                                // setTempPattern changes that same position.
                                val charMode = chars[chars.size - 4]
                                LogUtil.e("getTempPattern","----->Status:$status-----realvalue:$charMode")
                                // Any character other than '0' maps to 1 (spa).
                                twoResult.set(if (charMode == '0') 0 else 1)
                            }
                        } else {
                            ToastUtils.showString("msgId不同")
                        }
                    }
                }
            })
    }


    fun setBranchControl(status: Int) {
        // Only status 7 depends on a prior read; 0 and 1 send fixed bytes.
        if (status == 7 && !::charsTop.isInitialized) {
            ToastUtils.showString("设置失败")
            return
        }
        isEnable.set(false)
        val buffer = ByteBuffer.allocate(2)
        buffer.order(ByteOrder.LITTLE_ENDIAN)
        // Payloads: 0 gives [0,0], 1 gives [1,0], and 7 gives [edited status byte, 1]. Any other
        // status leaves both bytes zero, the same bytes as 0.
        when(status){
            0 -> {
                buffer.put(0)
                buffer.put(0)
            }
            1 -> {
                buffer.put(1)
                buffer.put(0)
            }
            7 -> {
                // Example: with oneResultMainClosed 1 and oneResultMain 0, the string ends in "01"
                // before it is packed back into a byte.
                charsTop[charsTop.size - 1] = if (oneResultMainClosed.get()==1) '1' else '0'
                charsTop[charsTop.size - 2] = if (oneResultMain.get() == 1) '1' else '0'
                // This local shadows the status parameter only inside this branch; the callback
                // below still sees the parameter.
                val status = String(charsTop)
                buffer.put(ByteUtil.binaryStr2Byte(status))
                buffer.put(1)
            }
        }
        val message = GenerateFrameBytes.setBranchControl(
            ConstantsValue.getMacValue(),
            ConstantsValue.getSnValue(),
            buffer.array()
        )
        AppApplication.sendTcpMessage(
            null,
            message,
            object : AppApplication.OnResultListener {
                override fun onFail() {
                    isEnable.set(true)
                }

                override fun onFinish() {
                    isEnable.set(true)
                }

                override fun onSuccess(buffer: ByteArray, heatingFrame: HeatingFrame, byteString: String) {
                    isEnable.set(true)
                    ThreadUtils.runUIThread {
                        if (message.msgId.contentEquals(heatingFrame.msgId)) {
                            // Success requires a single RESPONSE_SUCCESS byte; any other reply,
                            // including a msgId mismatch, shows the same failure toast and leaves
                            // state unchanged.
                            if (heatingFrame.msg.size == 1 && heatingFrame.msg[0] == CommandConstants.RESPONSE_SUCCESS) {
                                //指令设置成功
                                oneResult.set(if (status == 0 || status == 1) status else -1)
                                ToastUtils.showString("设置成功")
                            } else {
                                ToastUtils.showString("设置失败")
                            }
                        } else {
                            ToastUtils.showString("设置失败")
                        }
                    }
                }
            })
    }

    /**
     * Precondition: chars must already hold the status read by getTempPattern. If it has not been
     * read yet, nothing is sent. Only the fourth character
     * from the end is changed; the other bits are sent back as they were read.
     */
    fun setTempPattern(status: Int) {
        if (!::chars.isInitialized) {
            ToastUtils.showString("设置失败")
            return
        }
        isEnable.set(false)
        // Status 0 writes '0' and any other value writes '1'. chars is edited in place, so it
        // already holds the new bit even if the send fails.
        chars[chars.size - 4] = if (status == 0) '0' else '1'
        val setStatusValue = ByteUtil.binaryStr2Byte(String(chars))
        LogUtil.e("setTempPattern","-----setStatusValue：${ByteUtil.byte2BinaryStr(setStatusValue)}")
        val buffer = ByteBuffer.allocate(2)
        buffer.order(ByteOrder.LITTLE_ENDIAN)
        // The packed status goes in the first byte and the second byte is always 0.
        buffer.put(setStatusValue)
        buffer.put(0)
        val message = GenerateFrameBytes.setTempPattern(
            ConstantsValue.getMacValue(),
            ConstantsValue.getSnValue(),
            buffer.array()
        )
        AppApplication.sendTcpMessage(
            null,
            message,
            object : AppApplication.OnResultListener {
                override fun onFail() {
                    isEnable.set(true)
                }

                override fun onFinish() {
                    isEnable.set(true)
                }

                override fun onSuccess(buffer: ByteArray, heatingFrame: HeatingFrame, byteString: String) {
                    isEnable.set(true)
                    ThreadUtils.runUIThread {
                        if (message.msgId.contentEquals(heatingFrame.msgId)) {
                            if (heatingFrame.msg.size == 1 && heatingFrame.msg[0] == CommandConstants.RESPONSE_SUCCESS) {
                                //设置成功
                                twoResult.set(status)
                                ToastUtils.showString("设置成功")
                            } else {
                                ToastUtils.showString("设置失败")
                            }
                        } else {
                            ToastUtils.showString("设置失败")
                        }
                    }
                }
            })
    }
}
