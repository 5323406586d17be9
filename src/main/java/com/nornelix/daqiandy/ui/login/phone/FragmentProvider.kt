package com.nornelix.daqiandy.ui.login.phone

/** Owner producer for the fragment's view-model delegate: returns the fragment itself. */
class FragmentProvider(
    private val fragment: PhoneLoginFragment,
) : () -> Any? {
    /**
     * Returns the fragment itself, so view models are scoped to this fragment.
     */
    override fun invoke() = fragment
}
