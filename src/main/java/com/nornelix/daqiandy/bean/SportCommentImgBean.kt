/*
 * Pairs a comment image's numeric id with its URL; neither field is nullable.
 */
package com.nornelix.daqiandy.bean

data class SportCommentImgBean(
    var imgId: Long,
    var imgUrl: String
)
