/*
 * Three mutable values that default to false, zero and false; isGroupRqe holds an Int, not a
 * Boolean.
 */
package com.nornelix.daqiandy.bean

data class AdsRqeStateBean(
    var isRqe: Boolean = false,
    var isGroupRqe: Int = 0,
    var state: Boolean = false
)
