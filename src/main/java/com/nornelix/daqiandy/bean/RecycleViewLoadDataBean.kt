/*
 * Generic holder that pairs a mutable Int position with a value of type T.
 */
package com.nornelix.daqiandy.bean

data class RecycleViewLoadDataBean<T>(
    var position: Int,
    var data: T
)
