package com.nornelix.daqiandy.requestBody

// 注销
data class LogoutEmailBody(
    var email: String,
    var packageName: String
)
