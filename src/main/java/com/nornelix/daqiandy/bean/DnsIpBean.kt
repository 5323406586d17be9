/*
 * Holds two nullable address strings, one for hostApi and one for tsApi.
 */
package com.nornelix.daqiandy.bean

data class DnsIpBean(
    var hostApi: String?,
    var tsApi: String?,
)
