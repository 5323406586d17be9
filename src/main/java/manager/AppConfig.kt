package manager

import com.nornelix.daqiandy.app.ActivityStackRegistry

/** The app's shared run-time state that the lifecycle tracker keeps: the stack of open activities. */
fun getAppConfig(): ActivityStackRegistry = ActivityStackRegistry.getInstance()
