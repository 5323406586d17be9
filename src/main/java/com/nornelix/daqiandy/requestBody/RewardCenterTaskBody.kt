/*
 * Request body naming one reward-center task, with client type defaulting to 1.
 */
package com.nornelix.daqiandy.requestBody

data class RewardCenterTaskBody(
    var taskId: String,
    var packageName: String,
    var clientType: Int = 1
)
