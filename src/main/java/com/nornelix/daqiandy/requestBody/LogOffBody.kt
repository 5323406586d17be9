package com.nornelix.daqiandy.requestBody

/**
 * description ：注销账号body
 */
data class LogOffBody(var code: String, var packageName: String)
