/*
 * Pairs an integer key with a string value; neither field is nullable.
 */
package com.nornelix.daqiandy.bean

data class FilmDetailAdsConfigBean(
    var key: Int,
    var value: String
)
