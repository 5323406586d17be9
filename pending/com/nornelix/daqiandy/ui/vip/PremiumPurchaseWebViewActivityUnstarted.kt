package com.nornelix.daqiandy.ui.vip

import task.DelayedTask

/**
 * Pieces of the purchase page that read classes standing nowhere in the tree, out of the build,
 * unchanged: the top tip popup field, which nothing sets or reads (VipTopTipPopup); the task that
 * the page schedules 3 s after it opens from the mine page (input type 53) and removes in
 * onDestroy, whose class and kind 1 (task.DelayedTask) nothing in the tree describes; and the retain
 * dialog's listener, a three-argument OnlineLoggerBuilder holding the month and the activity, which the retain
 * dialog never calls (its purchase button only closes it) and which RetainRechargeFragment lacks.
 */
internal abstract class PremiumPurchaseWebViewActivityUnstarted {
    var topTipPopup: VipTopTipPopup? = null
    var pendingRunnable: DelayedTask? = null

    fun initData() {
        // Input type 53 schedules a DelayedTask after 3 s. onDestroy removes it so it cannot run
        // after the activity is gone.
        if (viewModel.inputJumpType == 53) {
            val task = DelayedTask(1)
            pendingRunnable = task
            mainHandler.postDelayed(task, 3000L)
        }
    }

    override fun onDestroy() {
        val task = pendingRunnable
        if (task != null) {
            mainHandler.removeCallbacks(task)
        }
    }

    fun showRetainRechargeDialog(selectMonth: Int, bean: ActivitiesBean) {
        fragment.listener = com.google.android.gms.common.api.internal.OnlineLoggerBuilder(selectMonth, bean, this)
    }
}
