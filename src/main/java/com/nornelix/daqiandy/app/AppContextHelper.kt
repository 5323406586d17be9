/*
 * Gives static-style access to the single DqApplication instance and creates the app's ProxyServer
 * the first time it is needed.
 */
package com.nornelix.daqiandy.app

import android.content.Context
import proxy.ProxyServer

object AppContextHelper {

    @JvmStatic
    fun getApp(): DqApplication {
        // Throws NullPointerException if this is called before DqApplication.instance is set.
        return DqApplication.instance!!
    }

    @JvmStatic
    fun getContext(): Context = getApp()

    @get:JvmName("appValue")
    val app: DqApplication get() = getApp()

    fun getAppContext(): Context = getApp()

    fun getApplication(): DqApplication = getApp()

    fun getInstance(): DqApplication = getApp()

    /** The application, whose guid is the signed-in user's. */
    fun getUser(): DqApplication = getApp()

    fun Context.getProxy(): ProxyServer {
        val application = applicationContext as DqApplication
        // The first call creates the proxy and stores it on the application; later calls from any
        // Context return that same proxy.
        return application.proxy ?: application.newProxy()
            .also { application.proxy = it }
    }
}
