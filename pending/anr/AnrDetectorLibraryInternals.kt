package anr

// Outside libraries' internals, whole: the Facebook SDK's ANR detector, which stores reports of
// this process's not-responding state. Nothing in the app calls it. This file stays out of the
// build.

import android.app.ActivityManager
import android.os.Looper
import android.os.Process
import app.background.DispatchTask
import app.crash.CrashGuard
import dialog.DialogHelper
import navigation.AppNavigator
import org.json.JSONArray
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService

object AnrDetector {

    val uid = Process.myUid()
    val scheduler: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor()
    var lastStackTrace = ""
    val throttle = DispatchTask(8)

    fun checkForAnr(manager: ActivityManager) {
        if (CrashGuard.isCrashing(AnrDetector::class.java)) return
        try {
            val errProcList = manager.processesInErrorState ?: return
            for (procInfo in errProcList) {
                // Condition 2 is ProcessErrorStateInfo.NOT_RESPONDING.
                if (procInfo.condition != 2 || procInfo.uid != uid) continue

                val mainThread = Looper.getMainLooper().thread
                val stack = mainThread.stackTrace
                val jsonArray = JSONArray()
                for (e in stack) jsonArray.put(e.toString())

                val stackJson = jsonArray.toString()
                if (stackJson != lastStackTrace && DialogHelper.shouldReport(mainThread)) {
                    lastStackTrace = stackJson
                    AppNavigator.create(procInfo.shortMsg, stackJson).save()
                }
            }
        } catch (ex: Throwable) {
            CrashGuard.reportCrash(AnrDetector::class.java, ex)
        }
    }
}
