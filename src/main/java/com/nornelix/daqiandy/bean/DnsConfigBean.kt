/*
 * Pairs a nullable DNS type with an enable flag and defines two URL type keys as constants.
 */
package com.nornelix.daqiandy.bean

data class DnsConfigBean(
    val dnsType: Int?,
    val enable: Boolean?
) {
    companion object {
        const val URL_TYPE_HOST = "url_type_host"
        const val URL_TYPE_HOST_TS = "url_type_host_ts"
    }
}
