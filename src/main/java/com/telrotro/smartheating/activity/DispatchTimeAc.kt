/*
 * Shows and edits a dispatch time held in DispatchTimeModel. The edit text copies every change
 * into the model's observable time field. A callObj of type 1 from the model asks it to run
 * setDispatchTime. On creation the screen registers the callback and the watcher first, then sets
 * the application context to this activity. Only after that does it call getDispatchTime, so both
 * hooks already exist when the model starts its work.
 */
package com.telrotro.smartheating.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import com.github.anzewei.parallaxbacklayout.ParallaxBack
import com.telrotro.smartheating.AppApplication
import com.telrotro.smartheating.BR
import com.telrotro.smartheating.R
import com.telrotro.smartheating.bindingModel.DispatchTimeModel
import com.telrotro.smartheating.databinding.AcDispatchTimeBinding
import com.telrotro.smartheating.other.base.MBaseActivity
import com.telrotro.smartheating.other.base.ModelCallBack
import utils.OtherUtils
import utils.SystemBarManager

@ParallaxBack
class DispatchTimeAc :MBaseActivity<AcDispatchTimeBinding,DispatchTimeModel>(){
    override fun getLayoutId(): Int {
        return R.layout.ac_dispatch_time
    }

    override fun initVariableId(): Int {
        return BR.model
    }

    override fun initCreate(savedInstanceState: Bundle?) {
        SystemBarManager.setTopState(this, binding.title.statusView)

        // Only callObj with type 1 does anything, and it asks the model to save the entered time.
        // call and every other type are ignored.
        viewModel?.setModelCallBack(object : ModelCallBack{
            override fun callObj(type: Int, obj: Any?) {
                if(type == 1){
                    viewModel?.setDispatchTime()
                }
            }

            override fun call(type: Int, vararg param: String?) {

            }

        })
        binding.etTime.addTextChangedListener(object : TextWatcher{
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Each change replaces time with the whole current text, so the model's field
                // holds exactly what is shown. setEditEnd is then applied to the same field on
                // every change.
                viewModel.time.set(s.toString())
                OtherUtils.setEditEnd(binding.etTime)
            }

        })

        AppApplication.setContext(this)
        viewModel?.getDispatchTime()
    }

}
