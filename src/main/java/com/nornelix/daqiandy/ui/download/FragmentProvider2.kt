/*
 * A zero-argument function that returns the Fragment it was constructed with, typed as Any?.
 */
package com.nornelix.daqiandy.ui.download

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

class FragmentProvider2(private val thisViewModels: Fragment) : Lambda<Any?>(0), Function0<Any?> {

    override fun invoke(): Any? {
        return thisViewModels
    }
}
