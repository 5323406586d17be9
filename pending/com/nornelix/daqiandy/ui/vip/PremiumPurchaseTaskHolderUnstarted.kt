package com.nornelix.daqiandy.ui.vip

import androidx.lifecycle.MutableLiveData

/**
 * The payment holder's task list and its load, which nothing starts: no screen calls startTask or
 * reads taskResult. They read a task bean and the load's three steps (TaskBean,
 * PremiumPurchaseTaskHolderF1/F2/F3) that stand nowhere in the tree; they stay out of the build,
 * unchanged.
 */
internal abstract class PremiumPurchaseTaskHolderUnstarted : PremiumPurchaseTaskHolder() {
    val taskResult: MutableLiveData<List<TaskBean>> = MutableLiveData<List<TaskBean>>()

    fun startTask() {
        // Repeat calls return early while the flag is set, so a second load is not started on top
        // of a running one.
        if (running.get()) {
            return
        }
        running.set(true)
        launch(
            block = PremiumPurchaseTaskHolderF1(this@PremiumPurchaseTaskHolder, null),
            onError = PremiumPurchaseTaskHolderF2(2, null),
            onCancel = PremiumPurchaseTaskHolderF3(this@PremiumPurchaseTaskHolder, null),
            isShowLoading = false,
        )
    }
}
