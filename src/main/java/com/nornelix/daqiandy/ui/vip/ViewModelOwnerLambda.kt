/*
 * Returns the given BrazilPayDialog on each call, typed as Any.
 */
package com.nornelix.daqiandy.ui.vip

class ViewModelOwnerLambda internal constructor(
    private val fragment: BrazilPayDialog
) : () -> Any {
    override fun invoke(): Any = fragment
}
