/*
 * Order request for a movie or an episode; orderType is an Int code taken from the companion.
 */
package com.nornelix.daqiandy.requestBody

data class BuyFilmCharyOrderBody(
    var episodeId: Long?,
    var movieId: Long,
    var orderType: Int,//12 HD_VIDEO 清晰度 13 DOWNLOAD 下载
){
    companion object{
        const val TYPE_CLARITY = 12
        const val TYPE_DOWNLOAD = 13
    }
}
