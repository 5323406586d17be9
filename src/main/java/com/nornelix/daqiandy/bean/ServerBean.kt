/*
 * Builds server base URLs from a protocol and two domains. Both domains start as the constructor's
 * value. The api, h5Web and download getters rebuild their URL on each read, so later changes to
 * protocol or the domains show up at once. fastjson2 leaves these getters out when serializing.
 */
package com.nornelix.daqiandy.bean

import android.text.TextUtils
import com.alibaba.fastjson2.annotation.JSONField
import java.io.Serializable

class ServerBean(
    domain: String?,
) : Serializable {

    var apiDomain: String? = null

    var h5Domain: String? = null

    var protocol: String? = "http"

    var priority: Int? = 1

    init {
        this.apiDomain = domain
        this.h5Domain = domain
    }

    @get:JSONField(serialize = false)
    val api: String
        get() = "$protocol://api.$apiDomain"

    @get:JSONField(serialize = false)
    val h5Web: String
        get() = if (TextUtils.isEmpty(h5Domain)) "$protocol://m.$apiDomain" else "$protocol://m.$h5Domain"

    @get:JSONField(serialize = false)
    val download: String
        get() = if (TextUtils.isEmpty(h5Domain)) {
            "$protocol://download.$apiDomain"
        } else "$protocol://download.$h5Domain"

    @JSONField(serialize = false)
    fun isEquals(bean: ServerBean): Boolean? {
        // Compares only the two domains and ignores protocol and priority; two null domains count
        // as equal.
        return TextUtils.equals(apiDomain, bean.apiDomain) && TextUtils.equals(h5Domain, bean.h5Domain)
    }
}
