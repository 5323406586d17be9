package com.nornelix.daqiandy.bean

/**
 * Both fields are non-null, matching the required markers beside them.
 */
data class DomainData(
    val resourceType: Int, // 资源类型 【必填】
    val url: String, // 完整请求路径 【必填】
)
