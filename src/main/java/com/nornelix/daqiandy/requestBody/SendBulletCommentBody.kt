/*
 * Bundles comment text, an eid and a timepoint; only packageName can be reassigned after
 * construction.
 */
package com.nornelix.daqiandy.requestBody

data class SendBulletCommentBody(
    val content: String,
    val eid: Long,
    val timepoint: Long,
    var packageName: String
)
