/*
 * Closes the loading dialog and shows only the first message; messages must not be empty.
 */
package com.telrotro.smartheating.bindingModel

import com.telrotro.smartheating.other.LoadingDialog

import utils.ToastUtils

class ErrorMessageRunnable(val messages: Array<out String?>) : Runnable {
    override fun run() {
        LoadingDialog.cancel()
        ToastUtils.showString(messages[0])
    }
}
