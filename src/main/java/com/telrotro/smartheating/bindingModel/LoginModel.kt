/*
 * Validates the login form and submits it. clickLogin uses RegexConstants.isEmpty, which takes the
 * message to show, to require first name and then psw. login2 then shows a loading dialog and
 * sends both values over OkHttp. On a network error or an error code, the dialog closes and a
 * toast is shown.
 */
package com.telrotro.smartheating.bindingModel

import android.app.Application
import android.view.View

import androidx.databinding.ObservableField

import com.telrotro.smartheating.R
import com.telrotro.smartheating.bean.LoginInfo
import com.telrotro.smartheating.constant.RegexConstants
import com.telrotro.smartheating.http.JsonGenericsSerializator
import com.telrotro.smartheating.http.OkHttpReqCallUtils
import com.telrotro.smartheating.http.SessionUtils
import com.telrotro.smartheating.other.LoadingDialog
import com.telrotro.smartheating.other.base.BaseViewModel

import okhttp.OkHttpUtils
import okhttp.callback.GenericsCallback

import okhttp3.Call

import utils.ThreadUtils
import utils.ToastUtils

class LoginModel(application: Application) : BaseViewModel(application) {
    var name = ObservableField("")
    var psw = ObservableField("")
    var clickLogin = View.OnClickListener {
        // isEmpty returns true for an empty field, which stops the listener before login2 runs.
        if (RegexConstants.isEmpty(name.get(), "账号名不能为空")) {
            return@OnClickListener
        }
        if (RegexConstants.isEmpty(psw.get(), "密码不能为空")) {
            return@OnClickListener
        }

        login2()
    }

    fun login2() {
        LoadingDialog.show("登录中...",false)
        // The session header is set on the shared OkHttpUtils instance before each login request.
        OkHttpUtils.getInstance().setHeader(SessionUtils.getHeader())
        OkHttpReqCallUtils.get().login(name.get(), psw.get())
            .execute(object : GenericsCallback<LoginInfo>(JsonGenericsSerializator()) {
                override fun onError(
                    call: Call,
                    e: Exception,
                    id: Int
                ) {
                    LoadingDialog.cancel()
                    ToastUtils.showRes(R.string.net_not_good)
                }

                override fun onResponseErrCode(
                    code: String,
                    vararg msg: String
                ) {
                    // Error codes are handled through ErrorMessageRunnable on the UI thread, which
                    // shows only the first message.
                    ThreadUtils.runUIThread(ErrorMessageRunnable(msg))
                }

                override fun onResponse(
                    result: LoginInfo?,
                    id: Int
                ) {
                    LoadingDialog.cancel()
                    // A null result closes the dialog without calling the observer; a parsed
                    // LoginInfo goes out as callBack type 1.
                    result?.let { callBack?.callObj(1, it) }
                }
            })
    }

}
