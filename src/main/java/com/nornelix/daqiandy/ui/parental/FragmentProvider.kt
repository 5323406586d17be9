/*
 * Returns the same ParentalControlDialogFragment it was built with on every call.
 */
package com.nornelix.daqiandy.ui.parental

class FragmentProvider(private val fragment: ParentalControlDialogFragment): () -> ParentalControlDialogFragment {
    override fun invoke(): ParentalControlDialogFragment {
        return fragment
    }
}
