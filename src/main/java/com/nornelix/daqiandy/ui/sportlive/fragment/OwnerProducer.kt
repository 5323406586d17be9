/*
 * Resolves the ViewModelStoreOwner by invoking the bullet-chat fragment producer and casting the
 * Fragment it returns.
 */
package com.nornelix.daqiandy.ui.sportlive.fragment

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class OwnerProducer(val ownerProducer: BulletChatFragmentProducer) : Lambda<ViewModelStoreOwner>(0), Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner {
        return this.ownerProducer.invoke() as ViewModelStoreOwner
    }
}
