/*
 * Shows a screen for choosing between a main option and an other option, with PatternSettingModel
 * holding the state. initCreate sets up the title bar and registers a callback, and the model then
 * drives the screen through integer codes. Codes 0 and 1 switch the view directly. Codes 2 to 5
 * and 7 open a confirmation dialog that passes the same code to setBranchControl. Code 6 redraws
 * the view from isMainControl. The callback is registered before the first getBranchControl call,
 * and remindDialog holds at most one open dialog.
 */
package com.telrotro.smartheating.activity

import android.graphics.Color
import android.os.Bundle
import android.view.View

import com.github.anzewei.parallaxbacklayout.ParallaxBack
import com.telrotro.smartheating.AppApplication
import com.telrotro.smartheating.BR
import com.telrotro.smartheating.R
import com.telrotro.smartheating.bindingModel.PatternSettingModel
import com.telrotro.smartheating.databinding.AcPatternSettingBinding
import com.telrotro.smartheating.dialog.RemindDialog
import com.telrotro.smartheating.other.base.MBaseActivity
import com.telrotro.smartheating.other.base.ModelCallBack

import utils.SystemBarManager

@ParallaxBack
class PatternSettingAc : MBaseActivity<AcPatternSettingBinding, PatternSettingModel>() {

    override fun initCreate(savedInstanceState: Bundle?) {
        SystemBarManager.setTopState(this, binding.title.statusView)

        binding.title.setOtherClickListener(View.OnClickListener {
            // Taps on the title's other button re-read the branch control only while isEnable is
            // true.
            if (viewModel?.isEnable?.get()!!) {
                viewModel?.getBranchControl()
            }
        })
        viewModel?.setModelCallBack(object : ModelCallBack {
            override fun callObj(type: Int, obj: Any?) {
                when (type) {
                    // 0 shows the main view; 1 shows the other view.
                    0, 1 -> switchChoiceView(type)
                    // These codes need the user to confirm first; the code is carried unchanged
                    // into setBranchControl.
                    2, 3, 4, 5, 7 -> showADialog(type)
                    // Redraws from the model's current isMainControl rather than from a code.
                    6 -> refreshChoiceView()
                }
            }

            override fun call(type: Int, vararg param: String) {}
        })
        AppApplication.setContext(this)
        // The initial read runs only after the callback above is set, so the codes the model sends
        // can reach this screen.
        viewModel?.getBranchControl()
    }

    fun refreshChoiceView() {
        if (viewModel?.isMainControl?.get()!!) {
            showMainChoiceView()
        } else {
            showOtherChoiceView()
        }
    }

    /**
     * Hides save, highlights the main label and icon, dims the other pair, shows both main layouts
     * and hides both received layouts; showOtherChoiceView is the exact mirror, so the two must be
     * kept in step.
     */
    fun showMainChoiceView() {
        binding.btnSave.visibility = View.GONE
        binding.tvMainChoice.setTextColor(Color.parseColor("#B79C7E"))
        binding.ivMainChoice.setBackgroundResource(R.mipmap.icon_round_choose_golden)
        binding.tvOtherChoice.setTextColor(Color.parseColor("#898C92"))
        binding.ivOtherChoice.setBackgroundResource(R.mipmap.icon_round_unchoose_gray)
        binding.layoutMainNormal.visibility = View.VISIBLE
        binding.layoutMainNoNormal.visibility = View.VISIBLE
        binding.layoutReceivedMainClosed.visibility = View.GONE
        binding.layoutReceivedMain.visibility = View.GONE
    }

    fun showOtherChoiceView() {
        binding.btnSave.visibility = View.VISIBLE
        binding.tvOtherChoice.setTextColor(Color.parseColor("#B79C7E"))
        binding.ivOtherChoice.setBackgroundResource(R.mipmap.icon_round_choose_golden)
        binding.tvMainChoice.setTextColor(Color.parseColor("#898C92"))
        binding.ivMainChoice.setBackgroundResource(R.mipmap.icon_round_unchoose_gray)
        binding.layoutMainNormal.visibility = View.GONE
        binding.layoutMainNoNormal.visibility = View.GONE
        binding.layoutReceivedMainClosed.visibility = View.VISIBLE
        binding.layoutReceivedMain.visibility = View.VISIBLE
    }

    /**
     * Any value other than 0 shows the other view.
     */
    fun switchChoiceView(choice: Int) {
        if (choice == 0) {
            showMainChoiceView()
        } else showOtherChoiceView()
    }

    override fun getLayoutId(): Int {
        return R.layout.ac_pattern_setting
    }

    override fun initVariableId(): Int {
        return BR.model
    }

    /**
     * showADialog dismisses any previous dialog before it creates a new one, so only one is
     * tracked at a time.
     */
    private var remindDialog: RemindDialog? = null
    fun showADialog(status: Int) {
        dismissDialog()
        remindDialog = RemindDialog(this, R.style.CustomProgressDialog, "确定当前一体机是单机版吗(建议单机版进行切换)？", 1, object : RemindDialog.CancelOrConfirmListener {
            override fun Confirm(name: String?) {
                // The dialog is closed before the request starts, and status is the code that
                // opened it.
                dismissDialog()
                viewModel?.setBranchControl(status)
            }

            override fun Cancel() {
                dismissDialog()
            }
        })
        if (remindDialog != null) {
            remindDialog!!.show()
        }
    }

    /**
     * Clearing the reference makes a second call do nothing.
     */
    fun dismissDialog() {
        if (remindDialog != null) {
            remindDialog!!.dismiss()
            remindDialog = null
        }
    }
}
