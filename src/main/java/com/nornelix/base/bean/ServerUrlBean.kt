/*
 * Holds one server route's domains and protocol and builds base URLs from them. Equality and
 * hashing use only apiDomain and protocol, so routes that differ only in their other domains count
 * as equal in sets and maps.
 */
package com.nornelix.base.bean

import android.net.Uri
import android.text.TextUtils

/**
 * 线路接口响应bean
 */
data class ServerUrlBean(
    var apiDomain: String?, //接口域名
    var h5Domain: String?,//H5 域名
    var priority: Int = 1,//优先级
    var protocol: String?,//协议，http 或 https
    var shareDomain: String?, //分享域名
    var name: String?, //名字
    var environmentType: Int?, //环境类型
    var inviteDomain: String? //邀请域名
) {

    /**
     * 构造接口地址
     */
    fun createApiUrl(): String {
        return "$protocol://$apiDomain/"
    }

    /**
     * H5地址
     */
    fun createH5Url(): String {
        return "$protocol://$h5Domain/"
    }

    /**
     * H5邀请域名
     */
    fun createInviteDomain(): String {
        // Unlike the other builders, this one appends no trailing slash.
        return "$protocol://$inviteDomain"
    }

    /**
     * 构造分享地址
     */
    fun createShareUrl(): String {
        return "$protocol://$shareDomain/"
    }

    /**
     * 是否本线路的网页：http/https 地址，且域名是本线路的 H5、邀请、分享或接口域名之一
     */
    fun isOwnPage(url: String?): Boolean {
        val uri = Uri.parse(url ?: return false)
        // The authority includes any port, so "a.com:8080" matches only a domain stored with that
        // port; case is ignored.
        return (uri.scheme == "http" || uri.scheme == "https")
            && listOfNotNull(h5Domain, inviteDomain, shareDomain, apiDomain).any { it.equals(uri.authority, ignoreCase = true) }
    }

    // 只比较接口域名和协议
    override fun equals(other: Any?): Boolean {
        return other is ServerUrlBean
            && TextUtils.equals(apiDomain, other.apiDomain)
            && TextUtils.equals(protocol, other.protocol)
    }

    // 与 equals 保持一致，只使用接口域名和协议
    override fun hashCode(): Int {
        return 31 * (apiDomain?.hashCode() ?: 0) + (protocol?.hashCode() ?: 0)
    }

}
