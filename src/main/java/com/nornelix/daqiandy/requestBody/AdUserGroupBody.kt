/*
 * Request body pairing a required device id with a mutable list of user-group ids.
 */
package com.nornelix.daqiandy.requestBody

data class AdUserGroupBody(
    var userGroupIds: MutableList<Int>,
    var deviceId: String,
)
