/*
 * Wraps several unrelated background jobs in one Runnable and picks the job by the taskId fixed at
 * construction; an id with no branch makes run do nothing. The branches log a payment event, post
 * to an event bus, or check a cold-start time budget that either reports a timeout or reposts the
 * scheduler to check again.
 */
package app.background

import android.os.SystemClock
import app.session.SessionTracker
import app.startup.ColdStartReporter
import android.os.Bundle
import tracking.AnalyticsProvider
import app.dispatch.AppHelpers.logEvent
import com.nornelix.daqiandy.log.LogEventManager
import com.nornelix.daqiandy.service.MyFirebaseMessagingService
import com.nornelix.daqiandy.ui.vip.PremiumPurchaseWebViewActivity
import com.jeremyliao.liveeventbus.LiveEventBus

/** Runs exactly one background job of the app, chosen by the taskId given at construction. */
class DispatchTask(val taskId: Int) : Runnable {

    override fun run() {
        when (taskId) {
            1 -> {
                val defaultValue = PremiumPurchaseWebViewActivity.DEFAULT_INT_VALUE
                val payload = Bundle()
                // The same empty Bundle and event name go to both the analytics provider and
                // LogEventManager.
                AnalyticsProvider.getInstance().logEvent("premium_Payment_3_left", payload)
                logEvent(payload, LogEventManager.getInstance(), "premium_Payment_3_left")
            }
            2 -> throw UninitializedPropertyAccessException("lateinit property controlPoint has not been initialized")
            13 -> {
                val notificationId = MyFirebaseMessagingService.DEFAULT_CODE
                LiveEventBus.get<Boolean>("recharge_vip_success_notification").post(true)
            }
            14 -> {
                val notificationId = MyFirebaseMessagingService.DEFAULT_CODE
                LiveEventBus.get<Boolean>("recharge_vip_success_notification").post(true)
            }
            15 -> {
                // Reports a timeout once 30 seconds have accumulated, otherwise schedules the next check
                val state = ColdStartReporter.state
                val elapsedRealtime = SystemClock.elapsedRealtime()
                val budget = ColdStartReporter.budget
                if (!budget.stopped) {
                    val startedAt = budget.startTimeMs
                    var running = 0L
                    // Time since startTimeMs counts only when a start is recorded and the
                    // difference is not negative; otherwise running stays 0.
                    if (startedAt != null) {
                        val diff = elapsedRealtime - startedAt.toLong()
                        if (diff >= 0L) {
                            running = diff
                        }
                    }
                    // For example, accumulatedMs 25000, started at 100000 and now 106000 give
                    // running 6000 and a total of 31000, so the budget stops.
                    if (budget.accumulatedMs + running >= 30000L) {
                        // Stopping and clearing the start first keeps later runs out of this
                        // branch, even when no report follows.
                        budget.stopped = true
                        budget.startTimeMs = null
                        val session = SessionTracker.currentSession()
                        if (session == null || session.result != null) {
                            return
                        }
                        val reportState = ColdStartReporter.state
                        // The reported flag lets the timeout report go out at most once, and never
                        // after the state is finished.
                        if (!reportState.reported && !reportState.finished) {
                            reportState.reported = true
                            ColdStartReporter.report(session, "timeout")
                        }
                        return
                    }
                }
                val delay = budget.remainingBudget(elapsedRealtime)
                // A null delay ends the cycle without reposting.
                if (delay != null) {
                    ColdStartReporter.mainHandler.value.postDelayed(ColdStartReporter.scheduler, delay.toLong())
                }
            }
        }
    }
}
