package com.nornelix.daqiandy.ui.vip

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

/**
 * The pay dialog's collection of its view model's lifecycleFlow, with an empty body: the view
 * model (VipEmptyViewModel) has no state of its own and lifecycleFlow stands nowhere in the tree.
 * It stays out of the build, unchanged.
 */
internal abstract class BrazilPayDialogUnstarted : BrazilPayDialog() {
    fun initListener() {
        lifecycleScope.launch {
            viewModel.lifecycleFlow.collect {

            }
        }
    }
}
