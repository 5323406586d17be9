package filterDuplicateTypes

import android.app.ActivityManager
import android.content.Context
import android.os.Process

object ContentRowAdapter {
    /**
     * True in the process named after the package, false in the app's other processes.
     */
    fun isMainProcess(context: Context): Boolean {
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val pid = Process.myPid()
        val name = manager.runningAppProcesses?.firstOrNull { it.pid == pid }?.processName
        return name == null || name == context.packageName
    }
}
