/*
 * Supplies view model creation extras, using the setting activity's default extras whenever no
 * producer yields any.
 */
package com.nornelix.daqiandy.ui.setting

import androidx.lifecycle.viewmodel.CreationExtras

class ActivityCreationExtrasSupplier(
    private val activity: SettingActivity
) : () -> CreationExtras {
    private val extrasProducer: (() -> CreationExtras)? = null

    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
