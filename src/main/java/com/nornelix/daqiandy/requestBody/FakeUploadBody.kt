/*
 * Pairs a guid with a list of FakeUploadItem entries that are sent together.
 */
package com.nornelix.daqiandy.requestBody

data class FakeUploadBody(
    var guid: String,
    var logs: ArrayList<FakeUploadItem>
)
