/*
 * Holds one banner entry: image, title, redirect target, playback, membership and game data. Every
 * field is nullable. It extends BaseFilm and is Serializable.
 */
package com.nornelix.daqiandy.bean

import java.io.Serializable

data class BannerBean(
    val id: Long?,
    val imageUrl: String?,
    val locationId: Int?,
    val redirectId: Long?,
    val redirectType: Int?,
    val redirectUrl: String?,
    val title: String?,
    val isAuthorized: Boolean?,
    var unlockPlayback: Boolean?,
    var languages: List<String>?,
    var seasonDescription: String?,
    var videoUrl: String?,
    var bgColor: String?,
    var memberLevel: Int?,
    var standardExpireTime: Long?,
    var shareUnlock: Boolean?,
    val movieType: Int?,
    val showRate: Int?,
    val showPercent: Double?,
    var gameInfo: GameBean?,
    var vipShow: Boolean?,
    var endDate: Long?
) : BaseFilm(), Serializable {

    // vipShow 不为空且不为 false 时返回 true
    fun isVipShowOn(): Boolean {
        // A null vipShow fails the first check, so the result is false; only an explicit true
        // passes both checks.
        return vipShow != null && vipShow != false
    }
}
