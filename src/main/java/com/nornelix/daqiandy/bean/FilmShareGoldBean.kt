/*
 * Pairs a time value with a boolean state, both required.
 */
package com.nornelix.daqiandy.bean

data class FilmShareGoldBean( var time: Long, var state: Boolean
)
