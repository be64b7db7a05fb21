/*
 * Runs the login screen. Two text watchers copy the account and password into LoginModel's name
 * and psw fields. When the model reports type 1 with a LoginInfo, dealResult stores the account
 * details and opens the screen for that account type. On creation the screen also asks PermissionX
 * for storage, coarse location, phone-call and camera permissions. It shows a rationale dialog for
 * denied ones and a toast listing any that stay refused. initParam makes the status bar
 * transparent with the layout drawn beneath it. The back key closes all tracked activities instead
 * of returning.
 */
package com.telrotro.smartheating.activity

import android.Manifest
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import com.permissionx.guolindev.PermissionX
import com.permissionx.guolindev.callback.ExplainReasonCallback
import com.permissionx.guolindev.callback.RequestCallback
import com.permissionx.guolindev.request.ExplainScope
import com.telrotro.smartheating.BR
import com.telrotro.smartheating.R
import com.telrotro.smartheating.bean.LoginInfo
import com.telrotro.smartheating.bindingModel.LoginModel
import com.telrotro.smartheating.databinding.ActivityLoginBinding
import com.telrotro.smartheating.http.SessionUtils
import com.telrotro.smartheating.other.base.MBaseActivity
import com.telrotro.smartheating.other.base.ModelCallBack
import com.telrotro.smartheating.util.SpUtil
import com.telrotro.smartheating.activity.InstallOrderActivity
import com.telrotro.smartheating.view.activity.MaintainManagerActivity
import utils.ActivityManagerUtils
import utils.ToastUtils

class LoginActivity :MBaseActivity<ActivityLoginBinding,LoginModel?>() {
    override fun getLayoutId(): Int {
        return R.layout.activity_login
    }



    override fun initVariableId(): Int {
        return BR.viewModel
    }

    /**
     * Saves nick, account name and role to shared preferences and hands accountId to SessionUtils
     * as the token. It then routes by accountType: "0" goes to InstallOrderActivity, "1" to MainAc
     * and "6" to MaintainManagerActivity. Each target is started with FLAG_ACTIVITY_NEW_TASK, and
     * this screen is then finished. Any other type, e.g. "2", only shows a toast and stays here,
     * but the preference and token writes above have already happened.
     */
    fun dealResult(info:LoginInfo){
        SpUtil.put(context, "accountNick", info.name);
        SpUtil.put(context, "acctountName", info.account)
        SessionUtils.saveTokenSession(info.accountId)
        SpUtil.put(context, "accountRole", info.accountType)
        when (info.accountType) { //0施工 6维保
            "0" -> {
                val intent1 = Intent(context, InstallOrderActivity::class.java)
                intent1.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(intent1)
                finish()
            }
            "1" -> {
                val intent2 = Intent(context, MainAc::class.java)
                intent2.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(intent2)
                finish()
            }
            "6" -> {
                val intent2 = Intent(context, MaintainManagerActivity::class.java)
                intent2.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(intent2)
                finish()
            }
            else ->{
                ToastUtils.showString("没有登录权限")
            }
        }
    }

    override fun initCreate(savedInstanceState: Bundle?) {
        // Only type 1 is handled. obj is cast to LoginInfo without a check, so the model must send
        // that type together with it.
        viewModel?.setModelCallBack(object : ModelCallBack{
            override fun callObj(type: Int, obj: Any?) {
                if(type == 1){
                    dealResult(obj as LoginInfo)
                }
            }

            override fun call(type: Int, vararg param: String) {

            }

        })

        binding.etName.addTextChangedListener(object : TextWatcher{
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Each change replaces name with the full current text. The ?. chain does nothing
                // while viewModel is null.
                viewModel?.name?.set(s.toString())
            }

        })

        binding.etPwd.addTextChangedListener(object : TextWatcher{
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The password field is mirrored the same way into psw, so the model reads the
                // latest input.
                viewModel?.psw?.set(s.toString())
            }

        })

        // RationaleCallback shows a dialog naming the denied permissions, with confirm and cancel
        // buttons. ResultCallback shows a toast with the denied list whenever not all were
        // granted. Login still works either way.
        PermissionX.init(this)
            .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.CALL_PHONE, Manifest.permission.CAMERA)
            .onExplainRequestReason(RationaleCallback())
            .request(ResultCallback())
    }



    override fun initParam() {
        //版本号21才是5L的版本
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val window = window
            // Clearing the translucent flags and setting LAYOUT_FULLSCREEN lets the content draw
            // behind the status bar. FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is needed for the
            // transparent statusBarColor to take effect.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS or WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
            window.decorView.systemUiVisibility =View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

            window.statusBarColor = Color.TRANSPARENT
        }
    }

    class RationaleCallback : ExplainReasonCallback{
        override fun onExplainReason(scope: ExplainScope, deniedList: List<String>) {
            scope.showRequestReasonDialog(
                deniedList, "需要您同意一下权限才能正常使用", "确定",
                "取消"
            );
        }

    }

    class ResultCallback : RequestCallback{
        override fun onResult(allGranted: Boolean, list: List<String>, deniedList: List<String>) {
            if (!allGranted) {
                ToastUtils.showString("部分权限被拒绝,可能会影响您的正常使用: $deniedList")
            }
        }

    }








    /**
     * Back finishes every activity tracked by ActivityManagerUtils and then this one. It returns
     * true so the default back handling does not also run. All other keys go to the base class.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            ActivityManagerUtils.getInstance().finishAllActivity()
            finish()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

}
