/*
 * Carries the title, description, link and id used to share a video.
 */
package com.nornelix.daqiandy.bean

data class VideoExpressShareBean(
    var title: String?,
    var desc: String?,
    var url: String?,
    var id: Long?,
)
