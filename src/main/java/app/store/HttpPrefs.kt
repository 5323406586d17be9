package app.store

import com.google.gson.Gson
import com.nornelix.base.bean.LanguageBean
import com.tencent.mmkv.MMKV

/**
 * Settings the network layer shares: the server's security key, the offset between server and
 * device clocks, the base URL, the Firebase token and the chosen language. All live in one MMKV
 * store, which callers also reach as [store], [storage], [prefs] or [mmkv].
 */
object HttpPrefs {

    private const val SECURITY_KEY = "server_security_key"
    private const val TIME_OFFSET_KEY = "server_difference_time"
    private const val FIREBASE_TOKEN_KEY = "app_firebase_token"
    private const val LANGUAGE_KEY = "app_language"
    // The language picked at the first start is the app language that settings change later.
    private const val DEFAULT_LANGUAGE_KEY = LANGUAGE_KEY

    @JvmStatic
    val store: MMKV by lazy { MMKV.mmkvWithID("HttpConfig", MMKV.MULTI_PROCESS_MODE) }

    @JvmStatic
    val storage: MMKV get() = store

    @JvmStatic
    val prefs: MMKV get() = store

    @JvmStatic
    val mmkv: MMKV get() = store

    @JvmStatic
    fun getServerSecurityKey(): String = store.decodeString(SECURITY_KEY, "") ?: ""

    @JvmStatic
    fun securityKey(): String = getServerSecurityKey()

    /** The device clock corrected by the offset last measured against the server, in ms. */
    @JvmStatic
    fun getServerTime(): Long = System.currentTimeMillis() + store.decodeLong(TIME_OFFSET_KEY, 0L)

    val serverTime: Long
        @JvmName("serverTimeValue") get() = getServerTime()

    /**
     * True once the server time has reached [expireTime] (ms), so a play URL must be fetched again.
     * Without an expiry time nothing expires.
     */
    @JvmStatic
    fun isServerTimeValid(expireTime: Long?): Boolean = expireTime != null && getServerTime() >= expireTime

    @JvmStatic
    fun isExpired(expireTime: Long?): Boolean = isServerTimeValid(expireTime)

    @JvmStatic
    fun getFirebaseToken(): String? = store.decodeString(FIREBASE_TOKEN_KEY, null)

    @JvmStatic
    fun getInitialFcmToken(): String? = getFirebaseToken()

    /** The id DeviceInfo.getDeviceId saved for this install, null until it has run. */
    @JvmStatic
    fun getDeviceId(): String? =
        MMKV.defaultMMKV(MMKV.SINGLE_PROCESS_MODE, "YOUR_MMKV_CRYPT_KEY").decodeString("device_id_key", null)

    @JvmStatic
    fun getLanguage(): LanguageBean? = readLanguage(LANGUAGE_KEY)

    @JvmStatic
    fun setLanguage(language: LanguageBean?) = writeLanguage(LANGUAGE_KEY, language)

    val language: LanguageBean?
        @JvmName("languageValue") get() = getLanguage()

    @JvmStatic
    fun getDefaultLanguage(): LanguageBean? = readLanguage(DEFAULT_LANGUAGE_KEY)

    @JvmStatic
    fun putDefaultLanguage(language: LanguageBean?) = writeLanguage(DEFAULT_LANGUAGE_KEY, language)

    private fun readLanguage(key: String): LanguageBean? =
        store.decodeString(key, null)?.let { Gson().fromJson(it, LanguageBean::class.java) }

    private fun writeLanguage(key: String, language: LanguageBean?) {
        if (language == null) store.removeValueForKey(key) else store.encode(key, Gson().toJson(language))
    }
}
