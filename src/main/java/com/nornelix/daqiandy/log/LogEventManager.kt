package com.nornelix.daqiandy.log

import android.os.Bundle
import androidx.collection.ArrayMap
import app.analytics.BundleParamsFunction
import com.nornelix.daqiandy.app.AppContextHelper

/**
 * 统计日志管理类
 */
class LogEventManager {
    companion object {
        /**
         * One instance per process, created on first access under a lock.
         */
        @get:JvmName("instanceValue")
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            LogEventManager()
        }

        @JvmStatic
        fun getInstance(): LogEventManager = instance
    }

    // Kept separately so callers can check whether it was created without creating it
    private val logEventUtilsDelegate = lazy {
        return@lazy LogEventUtils(AppContextHelper.getApp())
    }

    val mLogEventUtils by logEventUtilsDelegate

    /**
     * 启动日志上传工作
     */
    fun startLoggerService() {
        // The isLooper guard keeps repeated calls from starting a second looper or timer.
        if (!mLogEventUtils.isLooper()) {
            mLogEventUtils.checkDbDataIsNormal()
            mLogEventUtils.startLooper()
            mLogEventUtils.startTimerUploadEventToService()
        }
    }

    /**
     * 本地拿到guid后回调
     */
    fun onGuidAvailable() {
        mLogEventUtils.onGuidAvailable()
    }

    /**
     * 网络连通回调
     */
    fun onNetworkAvailable() {
        // isInitialized is checked first, so a network callback never creates LogEventUtils by
        // itself.
        if (logEventUtilsDelegate.isInitialized() && mLogEventUtils.isLooper()) {
            mLogEventUtils.onNetworkAvailable()
        }
    }

    /**
     *退出时立即上传数据
     */
    fun uploadOnExit() {
        // Nothing is uploaded if LogEventUtils was never created.
        if (logEventUtilsDelegate.isInitialized()) mLogEventUtils.requestUpload()
    }

    /**
     *切到后台上传一次数据
     */
    fun uploadOnBackground(){
        if (logEventUtilsDelegate.isInitialized()) mLogEventUtils.uploadOnBackground()
    }

    /**
     * 提供给外部调用的方法，记录日志
     * [name]  日志名称
     * [block] 日志的参数
     */
    fun logEvent(name: String, block: MutableMap<String, Any?>.() -> Unit) {
        // The first call creates LogEventUtils even if startLoggerService was never called.
        mLogEventUtils.logEvent(name, block)
    }

    /** Records [name] with the values of [bundle] as its parameters, as the screens' duration callbacks hand them. */
    fun logEvents(name: String, bundle: Bundle) {
        logEvent(name, BundleParamsFunction(1, bundle))
    }
}
