/*
 * Carries a required guid plus optional nullable filters; the companion constants list the defined
 * orderType codes.
 */
package com.nornelix.daqiandy.requestBody

/**
 * 充值影片记录入参体
 */
data class GuestOrdersBody(
    var guid: String,
    var orderType: Int? = null,
    var movieId: Long? = null,
    var episodeId: Long? = null,
    var uid: Long? = null,
    var vipOrder: Boolean? = null
) {

    /**
     * Codes 10, 12 and 13 are defined here, and 11 is not.
     */
    companion object {
        const val TYPE_BUY_FILM = 10
        const val TYPE_CLARITY = 12
        const val TYPE_DOWNLOAD = 13
    }
}
