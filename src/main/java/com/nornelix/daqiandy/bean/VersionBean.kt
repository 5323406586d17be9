package com.nornelix.daqiandy.bean

/**
 * 版本更新内容
 */
data class VersionBean(
    var downloadUrl: String,
    var updateContent: String,
    var updateType: Int,
    var version: String,
    var versionCode: Int? = null,
    var downloadRedirectUrl: String?,
    var localFilePath: String?
)
