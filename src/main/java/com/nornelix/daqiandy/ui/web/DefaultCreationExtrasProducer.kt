package com.nornelix.daqiandy.ui.web

import androidx.lifecycle.viewmodel.CreationExtras

class DefaultCreationExtrasProducer(
    private val activity: WebViewActivity
) : (() -> CreationExtras) {

    // No custom extras producer is supplied, so the activity's defaults are used.
    private val extrasProducer: (() -> CreationExtras?)? = null

    /**
     * extrasProducer is always null, so the activity's defaults are returned every time.
     */
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
