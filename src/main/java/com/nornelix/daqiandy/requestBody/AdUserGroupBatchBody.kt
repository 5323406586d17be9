/*
 * Request body holding a nullable device id plus batches of integer user-group ids.
 */
package com.nornelix.daqiandy.requestBody

data class AdUserGroupBatchBody(
    var deviceId: String?,
    var userGroups: List<List<Int>>,
)
