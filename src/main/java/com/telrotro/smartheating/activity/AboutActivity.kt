/*
 * Shows the about screen. It pads the title bar's status view for the system bar and fills the
 * version label with the app's version name from OtherUtils.
 */
package com.telrotro.smartheating.activity

import android.os.Bundle
import com.github.anzewei.parallaxbacklayout.ParallaxBack
import com.telrotro.smartheating.R
import com.telrotro.smartheating.databinding.ActivityAboutBinding
import com.telrotro.smartheating.other.base.BraceBaseActivity
import utils.OtherUtils
import utils.SystemBarManager

@ParallaxBack
class AboutActivity : BraceBaseActivity(){
    override fun getLayoutId(): Int {
        return R.layout.activity_about
    }

    var binding:ActivityAboutBinding? = null

    override fun initCreate(savedInstanceState: Bundle?) {
        // The base class's binding is cast to this layout's type here. binding stays null until
        // this runs, so the later !! accesses rely on this line coming first.
        binding = dataBinding as ActivityAboutBinding
        SystemBarManager.setTopState(this,binding!!.title.statusView)

        binding!!.tvVersionName.text = "最新版本："+OtherUtils.getAppVersionName(this)
    }
}
