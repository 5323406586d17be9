/*
 * Mutable per-user film state: library, like and unlock flags, plus nullable ticket, share and buy
 * values.
 */
package com.nornelix.daqiandy.bean

data class FilmUserStateBean
(
    var libraryStatus: Boolean,
    var likeStatus: Int,
    var unlockStatus: Boolean,
    var ticketStatus: Int?,
    var remainingTicket: Int?,
    var shareFissionOn: Int?,
    var buyStatus: Int?,
)
