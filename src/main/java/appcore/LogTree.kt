package appcore

import android.util.Log
import treelog.TreeLog

/** Writes the forest's lines to logcat. */
class LogTree : TreeLog.Tree() {
    override fun log(priority: Int, message: String, t: Throwable?) {
        val text = if (t == null) message else message + "\n" + Log.getStackTraceString(t)
        Log.println(priority, "castle", text)
    }
}
