package com.nornelix.daqiandy.bean

/** One row of the age-level explanation: the level, its badge, its name and what it allows. */
data class ParentalDetail(
    val ageLevel: Int,
    val icon: Int,
    val title: String,
    val value: String,
)
