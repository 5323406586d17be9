/*
 * Supplies the ViewModelStore of the owner held in a Lazy. It takes the same Lazy type as the
 * factory and extras producers, so they can share a single owner.
 */
package com.nornelix.daqiandy.ui.sportvideo.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class ViewModelStoreProducer(private val ownerDelegate: Lazy<ViewModelStoreOwner>) :
        Lambda<ViewModelStore>(0), Function0<ViewModelStore> {
        override fun invoke(): ViewModelStore {
            return ownerDelegate.value.viewModelStore
        }
    }
