package com.nornelix.daqiandy.bean

/**
 * Only code and errorMessage may be null; every other field must be supplied.
 */
data class DomainMonitorResult(
    val channel: String, // 渠道
    val clientType: Int, // 平台类型
    val resourceType: Int, // 资源类型
    val url: String, // 请求路径
    val code: Int?, // HTTP状态码
    val errorMessage: String?,
    val exeTime: Int, // 执行时间
    val networkType: String, // 网络类型
    val isp: String, // 运营商
    val ip: String,
    val deviceInfo: String, // 设备信息
    val headers: String, // request的header
    val ts: String,
)
