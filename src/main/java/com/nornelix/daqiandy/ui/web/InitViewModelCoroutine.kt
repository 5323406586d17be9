package com.nornelix.daqiandy.ui.web

fun WebViewFragment.initViewModelCoroutine() {
    viewModel.apply {
        observeLoginSuccess(requireActivity()) {
            // The login reloads the page through the fragment's loginEvents observer.
            loginEvents.value = true
        }
    }
}
