/*
 * Zero-argument callback bound to a MineFragment that routes on its flag: 1, 2 and 4 open login, 0
 * starts premium purchase with source 53, and 3, 5 and any other value call openVip.
 */
package com.nornelix.daqiandy.ui.mine

import launcher.ActivityLauncher
import com.nornelix.daqiandy.ui.vip.PremiumPurchaseWebViewActivity

class LoginCallback(val owner: MineFragment, flag: Int): () -> Unit {
    private val kind =flag
    override fun invoke() {
        // kind selects which screen is opened
        when (kind) {
            3 -> {
                // Only case 3 uses requireActivity, which throws if the fragment is detached.
                owner.viewModel.openVip(owner.requireActivity())
            }
            5 -> {
                owner.viewModel.openVip(owner.activity)
            }
            1, 2, 4 -> {
                owner.viewModel.goLogin(owner.requireActivity())
            }
            0 ->{
                ActivityLauncher.startPremiumPurchase(owner.requireContext(), from = 53)
            }
            else -> {
                owner.viewModel.openVip(owner.activity)
            }

        }
    }
}
