/*
 * Zero-argument function object that returns the SportVideoCommentFragment it was built with;
 * ViewModelOwnerProducer2 calls it so that fragment becomes the ViewModelStoreOwner.
 */
package com.nornelix.daqiandy.ui.sportvideo.fragment

import androidx.fragment.app.Fragment
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class ParentFragmentProducer(
        private val fragment: SportVideoCommentFragment,
    ) : Lambda<Fragment>(0), Function0<Fragment> {
        override fun invoke(): Fragment {
            return fragment
        }
    }
