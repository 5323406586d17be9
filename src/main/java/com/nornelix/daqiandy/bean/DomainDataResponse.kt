/*
 * Carries a required start string together with the required list of DomainData entries.
 */
package com.nornelix.daqiandy.bean

data class DomainDataResponse(
    val start: String, // 【必填】
    val urls: List<DomainData>,  // 【必填】
)
