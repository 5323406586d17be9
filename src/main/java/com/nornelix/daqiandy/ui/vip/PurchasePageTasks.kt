package com.nornelix.daqiandy.ui.vip

import app.util3.AppHelpers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation

/** After a login: the page's login-state refresh, told whether to notify the web page. */
typealias LoginCallback = PremiumPurchaseAction

/** The purchase page's refresh after a login, run on the page's lifecycle scope. */
class LoadVipPageTask(
    private val activity: PremiumPurchaseWebViewActivity,
    private val isNotifyH5: Boolean,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        LoginStateRefreshCoroutine(activity, isNotifyH5)()
    }
}

/** The first resume of the purchase page: its queued operation popups show after a short delay. */
class ResumeCheckTask(
    private val activity: PremiumPurchaseWebViewActivity,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        PremiumPurchaseDelayedInitCoroutine(activity).execute()
    }
}

/** The native purchase page follows the discount activities offered to it. */
class DiscountCheckTask(
    private val activity: PremiumPurchaseWebViewActivity,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        PurchaseStateCollector(activity).run(scope)
    }
}

/**
 * The purchase page's operation popup lists (page type 4). Kind 1 takes the middle popups into
 * topPopupQueue and shows the first; kind 2 takes the top popups into bottomPopupQueue. Built
 * with a continuation it is the page's job that collects the middle list.
 */
class PurchaseEventCollector(
    private val activity: PremiumPurchaseWebViewActivity,
    private val kind: Int,
) : FlowCollector<Any?>, suspend (CoroutineScope) -> Unit {

    constructor(activity: PremiumPurchaseWebViewActivity, completion: Continuation<*>?) : this(activity, 1)

    override suspend fun invoke(scope: CoroutineScope) {
        PurchaseFlowCollector(activity).run()
    }

    /** A null or empty list leaves the queue and the popup on screen as they are. */
    override suspend fun emit(value: Any?) {
        val list = value as List<*>?
        if (list.isNullOrEmpty()) {
            return
        }
        val queue = if (kind == 2) activity.bottomPopupQueue else activity.topPopupQueue
        queue.clear()
        queue.addAll(list.filterIsInstance<com.nornelix.daqiandy.bean.CommonPopupDialogBean>())
        if (kind == 2) activity.showTopPopup() else activity.showCenterPopup()
    }
}

/** The page's job that collects the top operation popups of page type 4. */
class PopupEventCollector(
    private val activity: PremiumPurchaseWebViewActivity,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        AppHelpers.getInstance().getTopDialogStateFlow(4).collect(PurchaseEventCollector(activity, 2))
    }
}

/** Opens a url outside the app from the main thread. */
class OpenWebRunnable(
    private val activity: PremiumPurchaseWebViewActivity,
    private val url: String,
    private val kind: Int,
) : Runnable {
    override fun run() {
        activity.openWebUrl(url)
    }
}
