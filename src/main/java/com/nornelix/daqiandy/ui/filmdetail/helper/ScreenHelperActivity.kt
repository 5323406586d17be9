/*
 * Shows a screen whose title bar reads the helper title, and whose back row finishes the activity
 * through installSafeClick.
 */
package com.nornelix.daqiandy.ui.filmdetail.helper

import app.view.hooks.installSafeClick
import com.nornelix.base.base.BaseActivity
import com.hugewaves.vidiwave.R
import app.binding.ActivityScreenHelperBinding

class ScreenHelperActivity : BaseActivity<ActivityScreenHelperBinding>() {
    companion object {
        const val defaultValue = 0
    }

    override fun initData() {
        binding.titleBinding.run {
            tvTitle.text = getString(R.string.title_screen_helper)
            installSafeClick({ finish() }, llBack)
        }
    }
}
