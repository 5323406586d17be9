package com.nornelix.daqiandy.bean

/**
 * One age level of the parental-control list: its badge, the title and text resources, and the
 * rating it allows.
 */
data class ParentalControlBean(
    val shapeBg: Int,
    val title: Int,
    val content: Int,
    val rating: Int,
)
