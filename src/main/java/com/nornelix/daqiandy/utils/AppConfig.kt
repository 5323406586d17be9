/*
 * Builds outgoing URLs. replaceUrlPlaceholders either substitutes the shared gaid into a {gaid}
 * placeholder or appends it as a query parameter. In the second case it then calls
 * appendCommonParams, which adds user id, version name and channel through appendQueryParam. gaid
 * is a mutable global, so it must be set before replaceUrlPlaceholders can include it.
 */
package com.nornelix.daqiandy.utils

import android.content.Context
import android.net.Uri
import app.logging2.AppHelper
import app.store.UserSession
import app.support2.AppUtils
import com.nornelix.daqiandy.app.AppContextHelper

object AppConfig {
    @JvmField
    var gaid: String? = null

    /**
     * 为 URL 添加通用参数：u（UID）、v（应用版本号）、c（渠道号）
     */
    @JvmStatic
    fun appendCommonParams(url: String?): String {
        var result = url
        val user = UserSession.getCurrentUser()
        // u is added only when a user is logged in. v and c are always appended, with empty values
        // when the lookup returns null. A null or empty url stays "", because every
        // appendQueryParam call returns "" for it.
        if (user != null) {
            //添加用户uid
            result = appendQueryParam(result, "u", user.uid.toString())
        }
        //添加应用版本号
        result = appendQueryParam(result, "v", AppUtils.getVersionName(AppContextHelper.getApp()).orEmpty())
        //添加渠道号
        result = appendQueryParam(result, "c", AppUtils.getUmengChannel(AppContextHelper.getApp()).orEmpty())
        return result
    }

    /**
     * 向 URL 追加查询参数，url 为空时返回空串
     */
    @JvmStatic
    fun appendQueryParam(url: String?, paramName: String, paramValue: String): String {
        if (url.isNullOrEmpty()) return ""

        // Uri.Builder appends rather than replaces and percent-encodes the value. An existing ?u=1
        // plus u=2 gives ?u=1&u=2.
        val builder = Uri.parse(url).buildUpon()
        builder.appendQueryParameter(paramName, paramValue)
        return builder.toString()
    }

    /**
     * 替换URL中的gaid占位符
     */
    @JvmStatic
    fun replaceUrlPlaceholders(context: Context?, url: String?): String? {
        if (url.isNullOrEmpty() || context == null) return null

        try {
            val id = gaid
            // An empty gaid is handled like a missing one: the url only receives u, v and c.
            if (id != null && id.length > 0) {
                //是否包含占位符 {gaid}
                val result = if (url.contains("{gaid}")) {
                    url.replace("{gaid}", id)
                } else {
                    // 添加 gaid，再添加 u, v, c
                    appendCommonParams(appendQueryParam(url, "gaid", id))
                }
                AppHelper.logInfoTagged("GameUtil===replaceUrl====1111===" + result)
                return result
            }
            val result = appendCommonParams(url)
            AppHelper.logInfoTagged("GameUtil===replaceUrl====222===" + result)
            return result
        } catch (e: Exception) {
            AppHelper.logInfoTagged("GameUtil===AdvertisingIdClient====1111")
            return null
        }
    }
}
