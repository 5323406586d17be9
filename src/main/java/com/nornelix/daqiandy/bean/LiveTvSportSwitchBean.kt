/*
 * Four nullable cricket and soccer flags, plain and home; each defaults to null.
 */
package com.nornelix.daqiandy.bean

data class LiveTvSportSwitchBean(
    var cricket: Boolean? = null,
    var soccer: Boolean? = null,
    var homeCricket: Boolean? = null,
    var homeSoccer: Boolean? = null
)
