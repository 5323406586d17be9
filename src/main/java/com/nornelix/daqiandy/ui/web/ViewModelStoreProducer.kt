/*
 * Returns WebViewActivity's own ViewModelStore each time it is invoked.
 */
package com.nornelix.daqiandy.ui.web

import androidx.lifecycle.ViewModelStore

class ViewModelStoreProducer(
    private val activity: WebViewActivity
) : (() -> ViewModelStore) {
    override fun invoke(): ViewModelStore {
       return activity.viewModelStore
    }
}
