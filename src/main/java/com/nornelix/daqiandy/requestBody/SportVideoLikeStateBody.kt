/*
 * Holds a target id; targetType defaults to 1 when not passed.
 */
package com.nornelix.daqiandy.requestBody

data class SportVideoLikeStateBody(
    var targetId: Long,
    var targetType: Int = 1  // 类型
)
