/*
 * Fills an analytics parameter map from a Bundle, then adds the app version and content-language
 * fields. Each bundle entry is stringified into params. The version name and version code come
 * next, read from EventTracker's shared cache, which AppVersionUtils fills on first use. The
 * content language is added last, when one is configured. Every branch runs these same steps, and
 * only branch 0 also prints each bundle entry.
 */
package app.analytics

import android.os.Bundle
import com.nornelix.daqiandy.app.AppContextHelper
import com.nornelix.daqiandy.config.ConfigKeys
import com.nornelix.daqiandy.log.param
import app.support2.AppUtils as AppVersionUtils

class BundleParamsFunction(val branch: Int, val bundle: Bundle) : Function1<MutableMap<String, Any?>, Unit> {
  override fun invoke(params: MutableMap<String, Any?>) {
    when (branch) {
      0 -> {
        // Each value passes through a string template, so a null value is written as the text
        // "null" and a number such as 5 as "5".
        for (key in bundle.keySet()) {
          val value = bundle.get(key)
          params.param(key, "$value")
          // Only branch 0 prints each key and value to standard output.
          println("Key: $key, Value: $value")
        }
        // AppVersionUtils is only called while EventTracker.cachedType is null, and its result is
        // stored back so later invocations of any branch reuse it. cachedId below works the same
        // way for the version code.
        val appVerName = EventTracker.cachedType ?: run {
          val version = AppVersionUtils.getVersionName(AppContextHelper.getApp())
          EventTracker.cachedType = version
          version
        }
        params.param("appVerName", "$appVerName")

        val appVer = EventTracker.cachedId ?: run {
          val versionCode = AppVersionUtils.getVersionCode(AppContextHelper.getApp())
          EventTracker.cachedId = versionCode
          versionCode
        }
        params.param("appVer", "$appVer")
        // contentLang is added only when getContentLanguage returns non-null; otherwise the key is
        // left out.
        ConfigKeys.getContentLanguage()?.let { contentLang ->
          params.param("contentLang", contentLang)
        }
      }
      1 -> {
        for (key in bundle.keySet()) {
          val value = bundle.get(key)
          params.param(key, "$value")
        }
        val appVerName = EventTracker.cachedType ?: run {
          val version = AppVersionUtils.getVersionName(AppContextHelper.getApp())
          EventTracker.cachedType = version
          version
        }
        params.param("appVerName", "$appVerName")

        val appVer = EventTracker.cachedId ?: run {
          val versionCode = AppVersionUtils.getVersionCode(AppContextHelper.getApp())
          EventTracker.cachedId = versionCode
          versionCode
        }
        params.param("appVer", "$appVer")
        ConfigKeys.getContentLanguage()?.let { contentLang ->
          params.param("contentLang", contentLang)
        }
      }
      else -> {
        for (key in bundle.keySet()) {
          val value = bundle.get(key)
          params.param(key, "$value")
        }
        val appVerName = EventTracker.cachedType ?: run {
          val version = AppVersionUtils.getVersionName(AppContextHelper.getApp())
          EventTracker.cachedType = version
          version
        }
        params.param("appVerName", "$appVerName")

        val appVer = EventTracker.cachedId ?: run {
          val versionCode = AppVersionUtils.getVersionCode(AppContextHelper.getApp())
          EventTracker.cachedId = versionCode
          versionCode
        }
        params.param("appVer", "$appVer")
        ConfigKeys.getContentLanguage()?.let { contentLang ->
          params.param("contentLang", contentLang)
        }
      }
    }
  }
}
