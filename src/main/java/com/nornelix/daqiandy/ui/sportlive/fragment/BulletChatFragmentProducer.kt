/*
 * Supplies one fixed SportLiveBulletChatFragment as a zero-argument producer, and each invoke
 * returns that same instance.
 */
package com.nornelix.daqiandy.ui.sportlive.fragment

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

class BulletChatFragmentProducer(val fragment: SportLiveBulletChatFragment) : Lambda<Fragment>(0), Function0<Fragment> {
    override fun invoke(): Fragment {
        return this.fragment
    }
}
