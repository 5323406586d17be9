/*
 * Pairs a series id and name with its nullable list of seasons.
 */
package com.nornelix.daqiandy.bean

data class MatchSeriesBean(
    var id: Long?,
    var name: String?,
    var seasons: List<CricketYearBean>?,
)
