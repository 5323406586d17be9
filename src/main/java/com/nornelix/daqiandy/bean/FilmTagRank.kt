/*
 * Nullable pair of a numeric key and its string value.
 */
package com.nornelix.daqiandy.bean

data class FilmTagRank(var key: Long?, var value: String?)
