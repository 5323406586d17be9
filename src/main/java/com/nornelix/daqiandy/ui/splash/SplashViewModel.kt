package com.nornelix.daqiandy.ui.splash

import android.app.Activity
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import com.nornelix.base.ErrorResult
import com.nornelix.base.base.BaseViewModel
import com.nornelix.daqiandy.devicefeature.PhoneDataFeatureRepository
import com.nornelix.daqiandy.ui.homepage.ConfigRepository
import java.util.concurrent.CancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import app.analytics.EventTracker
import com.nornelix.daqiandy.bean.BannerBean
import com.nornelix.daqiandy.dataplatform.DataPlatformManager

/**
 * Splash startup: reports startup, fetches app data, registers a guest and activates the app, then
 * sends the open events.
 */
class SplashViewModel : BaseViewModel() {

    private val configRepository by lazy { ConfigRepository() }

    val repository: PhoneDataFeatureRepository by lazy {
        PhoneDataFeatureRepository()
    }

    private val mainHandler = Handler(Looper.getMainLooper())

    var hasLoaded = false

    val splashLiveData = MutableLiveData<Any>()

    val errorLiveData = MutableLiveData<Any>()

    /** Whether the server blocks this area; false lets the splash go on to the main screen. */
    val areaBlockLiveData = MutableLiveData<Boolean>()

    /** The app status the server gives; 2 puts the app in content-safe mode. */
    val appStatLiveData = MutableLiveData<Int?>()

    /** The seconds the splash banner keeps the splash open; 0 or less goes straight on. */
    val splashSharePointValue = MutableSharedFlow<Int>(replay = 1)

    fun loadSplashData(
        activity: Activity,
        source: String?,
        startupTime: Long?,
        startupStart: Long?,
        loggedUp: Boolean?,
        loggedUpNumber: Long?,
        firstInstallTime: Long?,
        gaid: String?
    ) {
        launch(
            { coroutineScope {
                EventTracker.startup(
                    startupTime,
                    startupStart,
                    loggedUp,
                    loggedUpNumber,
                    firstInstallTime,
                    gaid
                )

                // App data and the ad id lookup start together; only app data must finish before
                // registration.
                val getPullAppData = async { EventTracker.pullAppData(activity) }

                val gaidTask = async {
                    EventTracker.getGoogleAdId(activity.applicationContext)
                }
                // A passed ad id is applied at once, while the lookup still runs.
                gaid?.let { EventTracker.gaId = it }

                getPullAppData.await()

                // Guest registration and activation run in parallel. The guest result is checked
                // first, so its error wins if both fail.
                val registerGuestResultDeferred = async { repository.registerGuest() }

                val activationResultDeferred = async {
                    repository.activateApp(source)
                }

                val registerGuestResult = registerGuestResultDeferred.await()
                if (registerGuestResult is ErrorResult) {
                    errorLiveData.postValue(registerGuestResult.exception)
                    return@coroutineScope
                }
                val activationResult = activationResultDeferred.await()
                if (activationResult is ErrorResult) {
                    errorLiveData.postValue(activationResult.exception)
                    return@coroutineScope
                }

                // Open events wait for the ad id lookup, and are never sent after an error return.
                gaidTask.await()

                launch {
                    EventTracker.preOpen(startupTime, startupStart, loggedUp, loggedUpNumber)
                    EventTracker.open(startupTime, startupStart, loggedUp, loggedUpNumber)
                }
            } },
            {
                // Failures are shown only while hasLoaded is false.
                if (!hasLoaded) {
                    errorLiveData.postValue(it)
                }
            },
            {},
            false
        )
    }

    /**
     * The splash banner was clicked: the click is reported at slot 1 (a shown banner is reported at
     * slot 2), as the other screens' clickBanner do. A banner without an id reports nothing.
     */
    fun clickBanner(banner: BannerBean) {
        banner.id?.let { DataPlatformManager.getInstance().reportViewing(it, null, 1) }
    }

    /**
     * Runs [block], retrying failed attempts with a growing delay that is capped at [maxDelay].
     * Cancellation is never retried.
     */
    suspend fun <T> retry(
        times: Int,
        initialDelay: Long,
        maxDelay: Long,
        factor: Double,
        block: suspend () -> T
    ): T {
        // Example: initialDelay 100, factor 2, maxDelay 300, times 4 gives three attempts, with
        // waits of 100 and 200 between them.
        var currentDelay = initialDelay
        repeat(times - 1) { attempt ->
            try {
                return block()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // The last guarded attempt rethrows at once instead of sleeping.
                if (attempt == times - 2) {
                    throw e
                }
                delay(currentDelay)
                // A factor of 1 or less keeps the delay constant.
                if (factor > 1.0) {
                    currentDelay = (currentDelay * factor).toLong().coerceAtMost(maxDelay)
                }
            }
        }
        return block()
    }
}
