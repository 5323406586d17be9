/*
 * Wraps a single non-null earnWay code in a mutable data class.
 */
package com.nornelix.daqiandy.bean

data class UserModelBean(
    var earnWay: Int,
)
