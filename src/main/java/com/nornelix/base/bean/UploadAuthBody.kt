/*
 * Request body naming a clarity level and a video id.
 */
package com.nornelix.base.bean

data class UploadAuthBody(
    var desc: String?, //清晰度
    var vid:Long? //视频id
)
