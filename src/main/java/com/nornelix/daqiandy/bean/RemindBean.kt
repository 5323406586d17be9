/*
 * Mutable reminder record whose id, title and start time are non-null.
 */
package com.nornelix.daqiandy.bean

data class RemindBean(
    var id : String,
    var title : String,
    var startTime : Long
)
