/*
 * Carries an upload address and authorization along with the video's two identifiers.
 */
package com.nornelix.base.bean

data class UploadAuthBean(
    var uploadAddress: String?,
    var uploadAuth: String?,
    var vid: Long?,
    var videoId: String?,
)
