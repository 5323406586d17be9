package com.nornelix.daqiandy.ui.web

fun WebViewFragment.initViewModelCoroutine() {
    viewModel.apply {
        observeLoginSuccess(requireActivity()) {
            // onVisible runs on every login event; the URL reloads only when it is true.
            onVisible()
            if (it) refreshUrl()
        }
    }
}
