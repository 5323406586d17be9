/*
 * Unstarted: nothing in the app constructs or calls ReportTimeLifecycleObserver, and it reads ReportHelper and its timer, timerTask and savedElapsedTime, which stand
 * nowhere in the tree. It waits here, out of the build, until a screen starts it.
 */
package com.nornelix.daqiandy.app

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.logging2.AppHelper

class ReportTimeLifecycleObserver(val helper: ReportHelper) : DefaultLifecycleObserver {

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        AppHelper.logInfoTagged("ReportHelper==onStart")
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        AppHelper.logInfoTagged("ReportHelper==onResume")
        ReportHelper.launch({
            helper.startTimer()
        }, { }, { })
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        AppHelper.logInfoTagged("ReportHelper==onPause")
        // 停止计时并保存已计时长
        AppHelper.logInfoTagged("ReportHelper==stopTimer===")
        // The timer and task are set to null after being cancelled. A second onPause then finds
        // nothing to cancel.
        helper.timer?.let {
            it.cancel()
            helper.timer = null
        }
        helper.timerTask?.let {
            it.cancel()
            helper.timerTask = null
        }
        // The elapsed time is copied only after both the timer and the task are cancelled.
        helper.savedElapsedTime = helper.elapsedTime
    }

}
