/*
 * Turns a ParentFragmentProducer into a ViewModelStoreOwner supplier, so the
 * SportVideoCommentFragment it returns owns the ViewModel store.
 */
package com.nornelix.daqiandy.ui.sportvideo.fragment

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class ViewModelOwnerProducer2(
        private val ownerProducer: ParentFragmentProducer,
    ) : Lambda<ViewModelStoreOwner>(0), Function0<ViewModelStoreOwner> {
        override fun invoke(): ViewModelStoreOwner {
            return ownerProducer()
        }
    }
