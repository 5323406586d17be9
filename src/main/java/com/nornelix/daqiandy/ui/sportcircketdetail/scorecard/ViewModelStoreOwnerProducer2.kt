/*
 * Calls the FragmentProducer and casts the fragment it returns to ViewModelStoreOwner, which
 * Fragment implements.
 */
package com.nornelix.daqiandy.ui.sportcircketdetail.scorecard

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class ViewModelStoreOwnerProducer2(private val ownerProducer: FragmentProducer) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any {
        return ownerProducer.invoke() as ViewModelStoreOwner
    }
}
