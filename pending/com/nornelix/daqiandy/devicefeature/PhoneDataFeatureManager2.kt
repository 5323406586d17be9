package com.nornelix.daqiandy.devicefeature

import android.app.Activity
import apierror.ApiException
import app.logging2.AppHelper
import app.store.HttpPrefs
import com.tencent.mmkv.MMKV
import com.nornelix.base.Success
import com.nornelix.daqiandy.bean.InitAinitBean
import com.nornelix.daqiandy.config.ConfigKeys
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

/**
 * The device's registration with the server (its guid), what the server answers about it
 * (restricted area, content-safe mode) and the device reports that follow: one per process.
 * The other names its callers use for it (DeviceFeatureViewModel, DeviceFeatureManager,
 * PhoneDataFeatureViewModel) point here.
 */
class PhoneDataFeatureManager2 private constructor() {
    val repository = PhoneDataFeatureRepository()

    /** 0 until the install referrer report starts, 2 once the server took it. */
    val gpInstallState = AtomicInteger(0)

    /** True while an FCM token is on its way to the server. */
    val fcmTokenSending = AtomicBoolean(false)

    /** Serialises the writes of the device data file. */
    val scope = Mutex()

    /** Emits true each time the device registration completes. */
    val eventFlow = MutableSharedFlow<Boolean>(replay = 1)

    /** The clipboard text the install was shared with, once read. */
    @Volatile
    var pasteData: String? = null

    /** The guid whose category ids were stored last. */
    @Volatile
    var lastSyncedValue: String? = null

    /** Whether the first-open install check ran in this process. */
    var installChecked = false

    /** The guid the server gave this device; "" until it registered. */
    fun getGuid(): String = repository.getServiceOauthDeviceId()

    /** 1 when the server put this device in content-safe mode (sent as "secure"), else null. */
    fun getContentSafeMode(): Int? =
        if (AppHelper.getBooleanValue(repository.phoneDataStore, "is_content_safe_mode", false)) 1 else null

    /** Registers the device when the main screen first opens, unless it is registered already. */
    fun installFirstOpenIfNeeded(activity: Activity) {
        launch(ImmediateGuidInitCoroutine(activity, this)::invoke, { }, { })
    }

    /** Reports how this install came from an invite; the type tells where it was asked. */
    fun showInstallInvite(type: Int) {
        launch(SubmitInviteAttribution(this, type)::invoke, { }, { })
    }

    /** Stores the category ids of the device's guid again when the guid changed. */
    suspend fun updateDeviceIdIfChanged() {
        val guid = getGuid()
        if (guid.isNotEmpty() && guid != lastSyncedValue) fetchCategoryIdsByGuid(guid)
    }

    /** Sends the device's region-check details again and applies what the server answers. */
    suspend fun loopUpdatePhoneFeature() {
        if (getGuid().isEmpty()) return
        val body = com.bumptech.glide.c_2.u(
            com.google.gson.Gson().toJson(repository.collectDeviceInfo()),
            com.liwf.basedqso.DqNativeSignUtil.signParamKeyFromJNI()
        ).replace("\n", "")
        val result = repository.submitDevicePing(hashMapOf("val" to body))
        val bean = (result as? Success<*>)?.data as? InitAinitBean ?: return
        @Suppress("UNCHECKED_CAST")
        SafeModeUpdateWithBean(this, bean, result as Success<InitAinitBean>)(CoroutineScope(Dispatchers.IO))
    }

    /**
     * Registers the device: sends its details, keeps the guid the server answers and applies the
     * restricted-area and content-safe flags. A failure lets the next call try again.
     */
    suspend fun startPhoneDataFeature(activity: Activity) {
        if (!phoneDataState.compareAndSet(0, 1)) return
        val result = repository.submitDeviceReport(repository.buildDeviceParams(activity))
        val bean = (result as? Success<*>)?.data as? InitAinitBean
        if (bean == null) {
            phoneDataState.set(0)
            return
        }
        bean.guid?.let {
            AppHelper.putStringValue(repository.phoneDataStore, "service_oauth_device_id", it)
            repository.deviceGuid = it
        }
        @Suppress("UNCHECKED_CAST")
        SafeModeUpdateWithBean(this, bean, result as Success<InitAinitBean>)(CoroutineScope(Dispatchers.IO))
        phoneDataState.set(2)
        eventFlow.emit(true)
        reportDeviceInfo()
    }

    /**
     * Sends the stored FCM token once it is new and the device has its guid; the flag that marks
     * it sent is cleared by whoever stores a new token.
     */
    fun reportDeviceInfo() {
        val token = HttpPrefs.getFirebaseToken()
        if (token.isNullOrEmpty() || getGuid().isEmpty()) return
        if (AppHelper.getBooleanValue(ConfigKeys.mmkv, ConfigKeys.tokenSentKey, false)) return
        if (!fcmTokenSending.compareAndSet(false, true)) return
        launch(SaveFcmTokenSuspendLambda(this, token), { }, ResetLoadingFlag(this)::invoke)
    }

    /** Sends one event line (such as the first launch's "fh:" event) to the device log. */
    fun reportData(data: String) {
        launch({ repository.submitDeviceLog(hashMapOf("val" to data)) }, { }, { })
    }

    /** The device's own values kept on it: the first-install clipboard and the APK's marks. */
    class Store(val preferences: MMKV) {
        /** Keeps the APK's size mark. */
        fun putValue(value: String) {
            preferences.encode(APK_SIZE_KEY, value)
        }

        companion object {
            const val APK_SIZE_KEY = "device_apk_size_mark"
            const val DTSC_KEY = "device_dtsc_mark"
        }
    }

    @get:JvmName("storeValue")
    private val store by lazy { Store(ConfigKeys.mmkv) }

    fun getStorage(): Store = store

    fun getStore(): Store = store

    /** Keeps the dex checksum mark beside the APK's size mark. */
    fun saveDtsc(value: String) {
        store.preferences.encode(Store.DTSC_KEY, value)
    }

    companion object {
        /** 0: not registered, 1: registering, 2: registered. */
        @JvmField
        val phoneDataState = AtomicInteger(0)

        val instanceCache: Lazy<PhoneDataFeatureManager2> = lazy { PhoneDataFeatureManager2() }

        @get:JvmName("instanceValue")
        val instance: PhoneDataFeatureManager2 get() = instanceCache.value

        fun getInstance(): PhoneDataFeatureManager2 = instanceCache.value

        private val jobs = CoroutineScope(SupervisorJob() + Dispatchers.IO)

        /** Runs [block] in the background; a failure goes to [onError], and [onComplete] always runs. */
        fun launch(
            block: suspend () -> Unit,
            onError: suspend (ApiException) -> Unit,
            onComplete: suspend () -> Unit,
        ) {
            jobs.launch { instance.safeRun(block, onError, onComplete) }
        }
    }
}
