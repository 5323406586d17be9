/*
 * Gathers device facts: a persisted device ID, a tablet check, total RAM as a short string and an
 * upper-case country code. The ID is read from MMKV and is worked out again only when the stored
 * value is missing or blank. It is then written back, so later calls return the same value. The
 * tablet result is cached in a mutable field after the first successful measure.
 */
package app.support2

import android.app.ActivityManager
import android.content.Context
import android.content.res.Resources
import android.os.Build
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.WindowManager
import app.permission.PhonePermissions
import com.nornelix.daqiandy.app.DqApplication
import com.tencent.mmkv.MMKV
import java.text.DecimalFormat
import java.util.Locale
import java.util.UUID
import androidx.core.os.ConfigurationCompat

object DeviceInfo {
    private val integerFormat = DecimalFormat("#0")
    private val decimalFormat = DecimalFormat("#0.#")
    var isTabletCache: Boolean? = null

    @JvmStatic
    fun getDeviceModel(): String {
        return "${Build.BRAND}-${Build.MODEL}"
    }

    @JvmStatic
    fun checkProduct() {
        val product: String = Build.PRODUCT
    }

    @JvmStatic
    fun getDeviceId(context: Context): String {
        val mmkv = MMKV.defaultMMKV(MMKV.SINGLE_PROCESS_MODE, "YOUR_MMKV_CRYPT_KEY")
        mmkv.enableAutoKeyExpire(MMKV.ExpireNever)
        var deviceId = mmkv.decodeString("device_id_key")
        // 저장된 ID 가 없으면 새로 구해서 저장한다.
        if (deviceId == null || deviceId.isBlank()) {
            // Q and later use the fallback ID; older releases try the telephony IDs only when
            // phone-state permission is held.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                deviceId = HostFragment.fallbackId(context)
            } else {
                val chars = HostFragment.chars
                deviceId = if (PhonePermissions.hasPhoneStatePermission(context)) {
                    var id: String?
                    try {
                        val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                        id = tm.getDeviceId()
                        // IMEI and then MEID are tried only on O and later, and only when the
                        // legacy ID is empty; an empty result below O is left for the UUID step.
                        if (TextUtils.isEmpty(id) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            id = tm.getImei()
                            if (TextUtils.isEmpty(id)) {
                                id = tm.getMeid()
                                if (TextUtils.isEmpty(id)) {
                                    id = ""
                                }
                            }
                        }
                    } catch (e: Exception) {
                        // Any exception yields null, which the blank check below turns into a
                        // random UUID.
                        id = null
                        e.printStackTrace()
                    }

                    id
                } else {
                    HostFragment.fallbackId(context)
                }
            }

            if (deviceId == null || deviceId.isBlank()) {
                deviceId = UUID.randomUUID().toString()
            }
            // Written with the same MMKV arguments as the read above, so the next call finds the
            // stored ID.
            val saveMmkv = MMKV.defaultMMKV(MMKV.SINGLE_PROCESS_MODE, "YOUR_MMKV_CRYPT_KEY")
            saveMmkv.enableAutoKeyExpire(MMKV.ExpireNever)
            saveMmkv.encode("device_id_key", deviceId)
        }
        return deviceId ?: ""
    }

    @JvmStatic
    fun isTablet(context: Context?): Boolean {
        try {
            // The cached value wins; the cache is set only after a full measure, so a null context
            // or a failure returns false without being cached.
            if (isTabletCache != null) return isTabletCache!!
            val wm = context?.getSystemService(Context.WINDOW_SERVICE) as? WindowManager ?: return false
            val display = wm.getDefaultDisplay()
            val dm = DisplayMetrics()
            display.getMetrics(dm)
            // The diagonal in inches comes from physical width and height: 1080x1920 px at 400 dpi
            // on both axes gives 2.7 and 4.8, and sqrt(7.29 + 23.04) ≈ 5.5, so not a tablet.
            val x = Math.pow((dm.widthPixels / dm.xdpi).toDouble(), 2.0)
            val y = Math.pow((dm.heightPixels / dm.ydpi).toDouble(), 2.0)
            val screenInches = Math.sqrt(x + y)
            isTabletCache = screenInches >= 7.0
            return isTabletCache!!
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }

    }

    @JvmStatic
    fun getTotalMemory(application: DqApplication): String {
        val am = application.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val MemInfo = ActivityManager.MemoryInfo()
        am.getMemoryInfo(MemInfo)
        val size: Long = MemInfo.totalMem

        val obj: String
        val unit: String
        // Picks the largest unit below the size and rounds with "#0": 8,000,000,000 bytes is about
        // 7.45 G and prints as "7G". A size of zero fails the first test and prints "0K".
        if (size < 1024 && size > 0) {
            obj = integerFormat.format(size.toDouble())
            unit = "B"
        } else if (size < 1024 * 1024) {
            obj = integerFormat.format(size.toDouble() / 1024)
            unit = "K"
        } else if (size < 1024 * 1024 * 1024) {
            obj = integerFormat.format(size.toDouble() / (1024 * 1024))
            unit = "M"
        } else {
            obj = integerFormat.format(size.toDouble() / (1024 * 1024 * 1024))
            unit = "G"
        }
        return obj + unit
    }

    @JvmStatic
    fun getCountryCode(context: Context): String {
        var countryCode: String? = ""

        val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        countryCode = tm.getSimCountryIso()
        // When there is no SIM country, falls back to the system's first configured locale, or to
        // the default locale if that lookup throws.
        if (TextUtils.isEmpty(countryCode)) {
            val locale: Locale = try {
                ConfigurationCompat.getLocales(Resources.getSystem().configuration).get(0)!!
            } catch (e: Exception) {
                Locale.getDefault()
            }
            countryCode = locale.country
        }
        if (TextUtils.isEmpty(countryCode)) {
            countryCode = ""
        }
        // Upper-cases with Locale.US so the result does not depend on the device language; "kr"
        // becomes "KR".
        countryCode = countryCode?.uppercase(Locale.US)
        return countryCode ?: ""
    }
}
