/*
 * Plain holder for one message and its link data; every field is nullable, so each reader must
 * handle absent values.
 */
package com.nornelix.daqiandy.bean

data class MessageInfo(
    var androidLink: String?,
    var category: Int?,
    var content: String?,
//images:图片列表
    var images: List<String>?,
    var ioslink: String?,
    var id: Long?,
    var linkTargetId: Long?,
//redirectCategory:跳转的类型
    var redirectCategory: Int?,
    var title: String?,
    var createdTime: Long?,
    var extendData: String?,
    var extParamStr: String?,
)
