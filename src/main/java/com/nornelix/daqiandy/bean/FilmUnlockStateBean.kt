/*
 * Wraps one non-null Boolean status flag in a mutable data class.
 */
package com.nornelix.daqiandy.bean

data class FilmUnlockStateBean(
    var status: Boolean
)
