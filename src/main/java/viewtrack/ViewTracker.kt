package viewtrack

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import java.util.WeakHashMap

/**
 * Keeps, for each live activity, the views it shows whose class is one of [viewClasses]
 * (looked up each time the activity resumes), and forgets them when the activity is destroyed.
 */
object ViewTracker : Application.ActivityLifecycleCallbacks {
    val viewClasses = mutableSetOf<Class<out View>>()

    private val tracked = WeakHashMap<Activity, List<View>>()

    /** The tracked views that [activity] showed when it last resumed. */
    fun views(activity: Activity): List<View> = tracked[activity].orEmpty()

    private fun collect(view: View, into: MutableList<View>) {
        if (viewClasses.any { it.isInstance(view) }) into.add(view)
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) collect(view.getChildAt(i), into)
        }
    }

    override fun onActivityResumed(activity: Activity) {
        val found = mutableListOf<View>()
        activity.window?.peekDecorView()?.let { collect(it, found) }
        tracked[activity] = found
    }

    override fun onActivityDestroyed(activity: Activity) {
        tracked.remove(activity)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}
