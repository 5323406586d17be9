/*
 * Holds one page's callbacks for a timer and whether that page is foreground.
 */
package com.nornelix.daqiandy.member

data class VipFilmListenerBean(
    val pageName: String,
    val listener: MutableList<MemberCallback>,
    var isForeground: Boolean = true
) {
    val listeners get() = listener
    val foreground get() = isForeground
}
