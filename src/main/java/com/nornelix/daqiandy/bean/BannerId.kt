/*
 * Gives each banner category name its own fixed integer value.
 */
package com.nornelix.daqiandy.bean

enum class BannerId(
    val value: Int
) {
    SELETED(1001),
    TV(1002),
    FILM(1003),
    ANIME(1069);
}
