/*
 * Shows and edits a maximum temperature held in MaxTemperatureSettingModel. The edit text copies
 * each change into the model's observable temperature field. A callObj of type 1 from the model
 * asks it to run setMaxTemperature. On creation the screen registers the callback and watcher and
 * sets the application context to this activity. Only after that does it call getMaxTemperature,
 * so both hooks exist before the load begins.
 */
package com.telrotro.smartheating.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import com.github.anzewei.parallaxbacklayout.ParallaxBack
import com.telrotro.smartheating.AppApplication
import com.telrotro.smartheating.BR
import com.telrotro.smartheating.R
import com.telrotro.smartheating.bindingModel.MaxTemperatureSettingModel
import com.telrotro.smartheating.databinding.AcMaxTemperatureSettingBinding
import com.telrotro.smartheating.other.base.MBaseActivity
import com.telrotro.smartheating.other.base.ModelCallBack
import utils.OtherUtils
import utils.SystemBarManager

@ParallaxBack
class MaxTemperatureSettingAc : MBaseActivity<AcMaxTemperatureSettingBinding, MaxTemperatureSettingModel>(){
    override fun getLayoutId(): Int {
        return R.layout.ac_max_temperature_setting
    }

    override fun initVariableId(): Int {
        return BR.model
    }

    override fun initCreate(savedInstanceState: Bundle?) {

        SystemBarManager.setTopState(this, binding.title.statusView)

        // Only callObj with type 1 is acted on, by saving the entered temperature. call and any
        // other type do nothing.
        viewModel?.setModelCallBack(object : ModelCallBack{
            override fun callObj(type: Int, obj: Any?) {
                if(type == 1){
                    viewModel?.setMaxTemperature()
                }
            }

            override fun call(type: Int, vararg param: String?) {
            }
        })
        binding.etTemperature.addTextChangedListener(object : TextWatcher{
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Each change replaces temperature with the whole current text, so an empty field
                // stores an empty string. setEditEnd is then applied to the same field.
                viewModel.temperature.set(s.toString())
                OtherUtils.setEditEnd(binding.etTemperature)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })

        // The context is set just before getMaxTemperature, so it points at this screen while the
        // load runs.
        AppApplication.setContext(this)
        viewModel?.getMaxTemperature()

    }


}
