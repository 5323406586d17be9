/*
 * Calls the wrapped producer on each invocation and casts its result to ViewModelStoreOwner,
 * throwing ClassCastException for anything else.
 */
package com.nornelix.daqiandy.ui.sportcircketdetail.cricketschedule

import androidx.lifecycle.ViewModelStoreOwner

// 允许用一个 Function0<Any> 间接转换为 ViewModelStoreOwner
private class ViewModelOwnerProducer(private val ownerProducer: Function0<Any>) :
    Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer.invoke() as ViewModelStoreOwner
    }
}
