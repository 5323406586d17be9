/*
 * Debug screen that shows its progress view at 50 once data is initialized.
 */
package com.nornelix.daqiandy.ui.debug

import androidx.lifecycle.ViewModelLazy
import com.nornelix.base.base.BaseMvvmActivity
import app.binding.DebugBinding

class DebugActivity : BaseMvvmActivity<DebugBinding, DebugViewModel>() {

    override fun initData() {
        binding.progressView.setProgress(50)
    }


    /**
     * ViewModelLazy calls the three providers only on first access and then caches the view model
     * in the activity's store.
     */
    override val viewModel: DebugViewModel by ViewModelLazy(
        DebugViewModel::class,
        DebugStoreProvider(this),
        DebugFactoryProvider(this),
        DebugExtrasProvider(this)
    )
}
