/*
 * Shows and edits a maximum power value held in MaxPowerSettingModel. The edit text copies each
 * change into the model's observable power field. A callObj of type 1 from the model asks it to
 * run setMaxPower. On creation the callback and watcher are registered, and the application
 * context is set to this activity. Only after that is getMaxPower called, so both hooks exist
 * before loading starts.
 */
package com.telrotro.smartheating.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import com.github.anzewei.parallaxbacklayout.ParallaxBack
import com.telrotro.smartheating.AppApplication
import com.telrotro.smartheating.BR
import com.telrotro.smartheating.R
import com.telrotro.smartheating.bindingModel.MaxPowerSettingModel
import com.telrotro.smartheating.databinding.AcMaxPowerBinding
import com.telrotro.smartheating.other.base.MBaseActivity
import com.telrotro.smartheating.other.base.ModelCallBack
import utils.OtherUtils
import utils.SystemBarManager

@ParallaxBack
class MaxPowerAc : MBaseActivity<AcMaxPowerBinding, MaxPowerSettingModel>(){
    override fun getLayoutId(): Int {
        return R.layout.ac_max_power
    }

    override fun initVariableId(): Int {
        return BR.model
    }

    override fun initCreate(savedInstanceState: Bundle?) {
        SystemBarManager.setTopState(this, binding.title.statusView)

        // Only callObj with type 1 is acted on, by saving the entered power. call and every other
        // type are ignored.
        viewModel?.setModelCallBack(object : ModelCallBack{
            override fun callObj(type: Int, obj: Any?) {
                if(type == 1){
                    viewModel?.setMaxPower()
                }
            }

            override fun call(type: Int, vararg param: String?) {
            }
        })
        binding.etPower.addTextChangedListener(object : TextWatcher{
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Each change replaces power with the whole current text, and setEditEnd is then
                // applied to the same field.
                viewModel.power.set(s.toString())
                OtherUtils.setEditEnd(binding.etPower)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })

        // The context is set just before getMaxPower, so it refers to this screen while the load
        // runs.
        AppApplication.setContext(this)
        viewModel?.getMaxPower()

    }


}
