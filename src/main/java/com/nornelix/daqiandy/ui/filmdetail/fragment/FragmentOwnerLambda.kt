/*
 * Returns the same MovieCommentFragment it was built with on every invocation.
 */
package com.nornelix.daqiandy.ui.filmdetail.fragment

internal class FragmentOwnerLambda(private val thisViewModels: MovieCommentFragment) :
    Function0<Any> {
    override fun invoke(): Any {
        return thisViewModels
    }
}
