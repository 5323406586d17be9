/*
 * Pairs a purchase's status and order-type codes with its movie and episode ids.
 */
package com.nornelix.daqiandy.bean

data class BuyFilmCharyOrderBean(
    var buyStatus: Int?,
    var episodeId: Long?,
    var movieId: Long?,
    var orderType: Int?
)
