/*
 * Holds one comment image's URL, width, height and points, all nullable.
 */
package com.nornelix.daqiandy.bean

data class SportCommentImg(
    var height: Int?,
    var imgUrl: String?,
    var points: Int?,
    var width: Int?
)
