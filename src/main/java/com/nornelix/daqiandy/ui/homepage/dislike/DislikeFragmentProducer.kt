/*
 * Returns the same dialog fragment on every call, for use as a lazy owner producer.
 */
package com.nornelix.daqiandy.ui.homepage.dislike

import androidx.fragment.app.Fragment

internal class DislikeFragmentProducer(
    private val fragment: CategoryDislikeFragmentDialog
) : Function0<Fragment> {
    override fun invoke(): Fragment = fragment
}
