/*
 * One log entry: a creation-time string, an optional Long mi and an Int mt.
 */
package com.nornelix.daqiandy.requestBody

data class FakeUploadItem(
    var createTime: String,
    val mi: Long?,
    val mt: Int
)
