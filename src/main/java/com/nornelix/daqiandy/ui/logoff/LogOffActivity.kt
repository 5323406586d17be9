/*
 * Shows the first log-off step: a title, a tip naming the app, back closes the screen, next opens
 * LogOffConfirmActivity, and a global "logout" event closes it. viewModel is resolved lazily
 * through the three getter classes, which read this activity's store, factory and extras only on
 * first access.
 */
package com.nornelix.daqiandy.ui.logoff

import android.content.Intent
import androidx.lifecycle.ViewModelLazy
import app.binding.LogOffBinding
import com.nornelix.base.base.BaseMvvmActivity
import com.hugewaves.vidiwave.R
import app.view.hooks.installSafeClick
import app.support2.AppUtils
import app.support2.LiveEventBus2

/*
 * Android activity to logoff the app, confirm the logoff/
 */
class LogOffActivity : BaseMvvmActivity<LogOffBinding, LogoffCountdownViewModel>() {

    companion object {
        const val DEFAULT_FLAG = 0
    }

    /**
     * Creating ViewModelLazy here resolves nothing; the getters run only when value is first read.
     */
    val viewModelLazy = ViewModelLazy(
        LogoffCountdownViewModel::class,
        ActivityViewModelStoreGetter(this),
        ActivityDefaultFactoryGetter(this),
        ActivityCreationExtrasGetter(this)
    )

    /*
     * returns the logoff view model.
     */
    override val viewModel get() = viewModelLazy.value

    /*
     * initract method called when the activity has loaded
     */
    override fun initData() {
        //设置titlebar的文本
        binding.titleBar.tvTitle.text = getString(R.string.title_log_off)
        //设置titlebar的点击事件
        installSafeClick({
            finish()
        }, binding.titleBar.llBack)
        //设置tipText的文本
        binding.tipText.text = String.format(getString(R.string.log_off_tip1), AppUtils.getAppName(this))
        //设置nextText的点击事件
        installSafeClick({
            startActivity(Intent(this, LogOffConfirmActivity::class.java))
        }, binding.nextText)
        //使用bus实现全局通知
        LiveEventBus2.get("logout").observe(this) {
            // Observed with this activity as lifecycle owner, so any "logout" post on the bus
            // finishes this screen from elsewhere in the app.
            finish()
        }
    }
}
