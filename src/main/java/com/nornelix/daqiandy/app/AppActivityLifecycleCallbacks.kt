package com.nornelix.daqiandy.app

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.nornelix.base.BaseApplication
import com.nornelix.daqiandy.ui.main.MainActivity
import java.util.Stack

/**
 * Keeps the stack of open activities that the splash reads to tell a running app from a cold
 * start, and the application's main screen.
 */
class AppActivityLifecycleCallbacks : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        val registry = ActivityStackRegistry.getInstance()
        val stack = registry.activityStack ?: Stack<Activity>().also { registry.activityStack = it }
        stack.push(activity)
        if (activity is MainActivity) BaseApplication.instance.mainActivity = activity
    }

    override fun onActivityDestroyed(activity: Activity) {
        ActivityStackRegistry.getInstance().activityStack?.remove(activity)
        if (BaseApplication.instance.mainActivity === activity) BaseApplication.instance.mainActivity = null
    }

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}
