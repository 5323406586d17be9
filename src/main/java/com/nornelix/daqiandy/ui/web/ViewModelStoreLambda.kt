/*
 * Supplies the given activity's ViewModelStore as a function value, read afresh on each call.
 */
package com.nornelix.daqiandy.ui.web

import androidx.lifecycle.ViewModelStore

class ViewModelStoreLambda(private val activity: InviteUserWebViewActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
