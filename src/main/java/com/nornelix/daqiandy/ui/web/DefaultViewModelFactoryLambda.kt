/*
 * Wraps an activity in a no-argument function that returns its default ViewModel provider factory
 * on every call.
 */
package com.nornelix.daqiandy.ui.web

import androidx.activity.ComponentActivity

class DefaultViewModelFactoryLambda(activity: InviteUserWebViewActivity) : kotlin.jvm.internal.Lambda<Any?>(0), () -> Any? {
    private val activity: ComponentActivity = activity

    override fun invoke(): Any {
        return activity.defaultViewModelProviderFactory
    }
}
