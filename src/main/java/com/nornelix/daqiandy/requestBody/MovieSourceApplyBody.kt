/*
 * Carries name, country, language and a nullable token, with clientType defaulting to 1.
 */
package com.nornelix.daqiandy.requestBody

data class MovieSourceApplyBody(
    var name: String,
    var countryName: String,
    var language: String,
    // 终端类型
    val clientType: Int = 1,
    var token: String?,
)
