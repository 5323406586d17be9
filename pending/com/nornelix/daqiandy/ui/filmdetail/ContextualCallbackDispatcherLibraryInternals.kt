package com.nornelix.daqiandy.ui.filmdetail

import android.content.Context
import dialog.OperationDialogListener
import com.nornelix.daqiandy.ui.wifidirect.WifiDirectTransferService
import com.nornelix.daqiandy.utils.WifiTransferListener
import event.TransferState
import com.nornelix.daqiandy.dataplatform.DataPlatformManager
import com.nornelix.daqiandy.ui.livetvdetail.LiveTvAdsErrorBlock
import com.nornelix.daqiandy.ui.livetvdetail.LiveTvAdsFinallyBlock
import com.nornelix.daqiandy.ui.livetvdetail.LiveTvAdsJumpBlock
import com.nornelix.daqiandy.ui.livetvdetail.LiveTvVideoDetailActivity
import com.nornelix.daqiandy.ui.sportcircket.CricketAdsErrorBlock
import com.nornelix.daqiandy.ui.sportcircket.CricketAdsFinallyBlock
import com.nornelix.daqiandy.ui.sportcircket.CricketAdsJumpBlock
import com.nornelix.daqiandy.ui.sportcircket.CricketFragment
import com.nornelix.daqiandy.utils.PriceUtils

/**
 * The library kinds' code moved out of [ContextualCallbackDispatcher], which the app never
 * constructs: the thread-bound value holder (tag 28) and media3's data source factory (tag 29).
 * It stays out of the build.
 */
class ContextualCallbackDispatcherLibraryInternals :
    WifiTransferListener,
    OperationDialogListener,
    f3.g_2 {

    val tag: Int

    val owner: Any?

    val payload: Any?

    /**
     * Tag 28 records the creating thread as payload. isOnOwnerThread and getValue compare against
     * it, so both are meaningful only for instances built here.
     */
    constructor(value: Any?) {
        tag = 28
        owner = value
        payload = Thread.currentThread()
    }

    /**
     * Tag 29 keeps the application context, not the passed context, as owner. The factory stored
     * as payload is what createDataSource wraps.
     */
    constructor(context: Context) {
        tag = 29
        val factory = f3.n_2(0)
        owner = context.applicationContext
        payload = factory
    }

    /**
     * Only valid on a tag 29 instance, where owner is a Context and payload is the factory.
     */
    override fun createDataSource(): f3.h_2 {
        return f3.m_2(owner as Context, (payload as f3.n_2).createDataSource())
    }

    /**
     * Valid only on a tag 28 instance. Calling it from any thread other than the creating one
     * throws, even though owner itself may be set.
     */
    fun getValue(): Any? {
        if (!isOnOwnerThread()) {
            throw IllegalStateException("No value in this thread (hasValue should be checked before)")
        }
        return owner
    }

    /**
     * This compares thread identity, not equality. payload must be the Thread from the
     * single-argument constructor, or the cast throws.
     */
    fun isOnOwnerThread(): Boolean {
        return (payload as Thread) === Thread.currentThread()
    }

    // Tags no app code constructs: the detail page's activity dialog (5), the live TV detail
    // and cricket ad clicks (14, 19).

    override fun onPurchaseClick(period: Int?) {
        when (tag) {
            5 -> {
                val bean = owner as ActivitiesBean
                EventTracker.reportActivityDialog(2, bean.activityId)
                val activity = payload as VideoContentActivity
                if (activity.viewModel.purchaseWithoutLogin) {
                    val price = bean.getCurrentDiscountInfos(period)?.price ?: 0
                    VideoContentActivity.showActivityPayDialog(activity, PriceUtils.formatPrice(price, activity), bean, period)
                } else if (!activity.viewModel.isLogin()) {
                    activity.viewModel.loginThen(activity, LoginPurchaseAction(bean, period, activity, 0))
                } else {
                    val price = bean.getCurrentDiscountInfos(period)?.price ?: 0
                    VideoContentActivity.showActivityPayDialog(activity, PriceUtils.formatPrice(price, activity), bean, period)
                }
            }

        }
    }

    override fun click() {
        when (tag) {
            14 -> {
                val activity = owner as LiveTvVideoDetailActivity
                val ads = payload as AdsBean
                val ownerAds = ads.ownerAds
                // The data platform report is skipped unless both ownerAds and its id are present.
                // The in-app jump below still runs.
                if (ownerAds != null) {
                    val id = ownerAds.id
                    if (id != null) {
                        DataPlatformManager.getInstance().reportViewing(id.toLong(), null, 1)
                    }
                }
                activity.viewModel.launch(
                    LiveTvAdsJumpBlock(ads.ownerAds, activity, null),
                    LiveTvAdsErrorBlock(2, null),
                    LiveTvAdsFinallyBlock(1, null),
                    false,
                    false
                )
            }

            19 -> {
                val fragment = owner as CricketFragment
                val ads = payload as AdsBean
                fragment.viewModel.reportAdsClick(ads.ownerAds, false)
                // Tag 19 reports the click first and launches the jump only while the fragment is
                // attached.
                val activity = fragment.activity
                if (activity != null) {
                    fragment.viewModel.launch(
                        CricketAdsJumpBlock(ads.ownerAds, activity, null),
                        CricketAdsErrorBlock(2, null),
                        CricketAdsFinallyBlock(1, null),
                        false,
                        false
                    )
                }
            }

        }
    }

    override fun close() {
        when (tag) {
            5 -> EventTracker.reportActivityDialog(1, (owner as ActivitiesBean).activityId)
        }
    }

    override fun show() {
        when (tag) {
            5 -> {
            }

        }
    }

    // The Wi-Fi Direct transfer callbacks (tag 24), made only by UiTaskRunnable's library kinds.

    /**
     * payload carries the file name. Each progress tick replaces the service's state with a new
     * state code 2 snapshot.
     */
    override fun onTransferProgress(progress: Int, timestamp: Long, speed: String) {
        val service = owner as WifiDirectTransferService
        val state = TransferState(payload as String, progress, speed, timestamp, 2, 0)
        service.updateTransferState(state)
    }

    /**
     * Success is reported while the service's transfer state is still intact. Only then is the
     * connection released and the transfer stopped.
     */
    fun stopWifiTransfer() {
        val service = owner as WifiDirectTransferService
        val fileName = payload as String
        service.notifyTransferSuccess(0, fileName)
        service.wifiDirectUtils.release()
        service.stopTransfer()
    }

    /**
     * Failure is reported with msg, then the connection is released and the transfer stopped, in
     * the same order as stopWifiTransfer.
     */
    fun sendWifiMessage(msg: String) {
        val service = owner as WifiDirectTransferService
        val fileName = payload as String
        service.notifyTransferFailed(0, fileName, msg)
        service.wifiDirectUtils.release()
        service.stopTransfer()
    }
}
