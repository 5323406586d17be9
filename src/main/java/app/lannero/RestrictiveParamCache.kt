/*
 * Caches restrictive-parameter rules taken from the Facebook app settings. loadLanneRo parses the
 * restrictive data setting JSON into per-event RestrictiveParam entries and a set of event names,
 * and findRestrictiveValue looks values up in that cache. Both return early while CrashGuard
 * guards this object, ignore Exceptions silently, and report other Throwables. Until a load
 * succeeds, every lookup returns null.
 */
package app.lannero

import app.crash.CrashGuard
import com.facebook.FacebookSdk
import com.facebook.internal.FetchedAppSettingsManager
import com.facebook.internal.Utility
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.CopyOnWriteArraySet
import org.json.JSONObject

/**
 * 受限参数工具
 */
object RestrictiveParamCache {
    @JvmField
    val lanneRo: ArrayList<RestrictiveParam?> = ArrayList()
    @JvmField
    val processEventNames: CopyOnWriteArraySet<String?> = CopyOnWriteArraySet<String?>()
    @JvmField
    var initialized: Boolean = false

    /**
     * @return 事件中该参数对应的受限值，未找到时为 null
     */
    fun findRestrictiveValue(eventName: String?, paramName: String?): String? {
        if (CrashGuard.isGuarded(this)) {
            return null
        }
        try {
            // Iterates a copy, so a concurrent loadLanneRo that clears the list cannot disturb the
            // scan.
            val list = ArrayList(lanneRo)
            for (param in list) {
                // Returns from the first entry for eventName that holds paramName; entries without
                // it are skipped.
                if (param == null || eventName != param.key) {
                    continue
                }
                for (key in param.values!!.keys) {
                    if (paramName == key) {
                        return param.values!![key]
                    }
                }
            }
        } catch (e: Exception) {
        } catch (e: Throwable) {
            CrashGuard.reportCrash(this, e)
        }
        return null
    }

    fun loadLanneRo() {
        if (CrashGuard.isGuarded(this)) {
            return
        }
        try {
            val cfgJson = FetchedAppSettingsManager.queryAppSettings(FacebookSdk.getApplicationId(), false)?.restrictiveDataSetting?.takeIf { it.isNotEmpty() }
                ?: return
            val configJson = JSONObject(cfgJson)
            lanneRo.clear()
            processEventNames.clear()
            // Example: {"buy": {"restrictive_param": {"email": "1"}, "process_event_name": true}}
            // adds RestrictiveParam("buy", {email: "1"}) and puts "buy" in processEventNames.
            for (key in configJson.keys()) {
                val json = configJson.getJSONObject(key)
                if (json == null) {
                    continue
                }
                val restrictiveParamJson = json.optJSONObject("restrictive_param")
                val param = RestrictiveParam(key, HashMap())
                if (restrictiveParamJson != null) {
                    param.values =  Utility.convertJSONObjectToStringMap(restrictiveParamJson)
                    lanneRo.add(param)
                }
                // Only the presence of the key counts, even for events that have no
                // restrictive_param.
                if (json.has("process_event_name")) {
                    processEventNames.add(param.key)
                }
            }
        } catch (e: Exception) {
        } catch (e: Throwable) {
            CrashGuard.reportCrash(this, e)
        }
    }
}
