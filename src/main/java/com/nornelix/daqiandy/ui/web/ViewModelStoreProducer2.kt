/*
 * Returns the activity's own ViewModelStore, scoping ViewModels to AiSwapFaceWebViewActivity.
 */
package com.nornelix.daqiandy.ui.web

import androidx.lifecycle.ViewModelStore

class ViewModelStoreProducer2(private val activity: AiSwapFaceWebViewActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
