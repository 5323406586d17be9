/*
 * Each time the dialog reaches RESUMED, runs ShowSoftInputDelayed; the block is cancelled when the
 * dialog leaves RESUMED.
 */
package com.nornelix.daqiandy.ui.vip

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

class LifecycleCollectCoroutine(
    private val dialog: BrazilPayDialog
) {
    suspend operator fun invoke() {
        dialog.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            ShowSoftInputDelayed(dialog).run()
        }
    }
}
