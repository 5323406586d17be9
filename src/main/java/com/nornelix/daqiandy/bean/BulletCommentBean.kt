/*
 * Holds one bullet comment: its text, a time point and a uid, all nullable.
 */
package com.nornelix.daqiandy.bean

data class BulletCommentBean(
    val content: String?,
    val timepoint: Int?,
    val uid: Long?
)
