package com.nornelix.daqiandy.bean

import java.io.Serializable

/**
 * Whether one ad position shows, its size, and the user-group rules that AdsConfig applies; for
 * positions with a self-served ad or a timed prompt also what it shows (url, picture, price) and
 * when (count, interval, times, triggerTimes, the per-group special rules).
 */
data class AdsStateBean(
    var id: Int,
    var enable: Boolean = false,
    var width: Int?,
    var height: Int?,
    var userGroupIds: ArrayList<Int>?,
    var groupConstraint: Int?,
    var noAdType: Int?,
    var jumpCount: Boolean = false,
    var count: Int? = null,
    var interval: Int = 0,
    var times: Int = 0,
    var adDuration: Int = 0,
    var disappearAfterSeconds: Int = 0,
    var url: String? = null,
    var pictureUrl: String? = null,
    var price1: String? = null,
    var currencySymbol: String? = null,
    var currencySymbolPostfix: Boolean? = null,
    var triggerTimes: List<Int>? = null,
    var filmDurationLimit: Int? = null,
    var groupSpecialConfigs: List<GroupSpecialConfigBean>? = null,
    var content: String? = null,
    /** The self-operated ads' share tiers and the ad types that the show manager reads from the config. */
    var items: List<SelfAdsConfigBean>? = null,
    var adType: Int? = null,
    var thirdAdType: Int? = null,
) : Serializable {

    /** The same position as the fuller ad state the ad screens read. */
    fun changeAdsMaxStateBean(): AdsMaxStateBean = AdsMaxStateBean(
        null, id, null, enable, null, null, null, null, null, disappearAfterSeconds, null, null, items,
        adDuration, interval, times, null, url, adType, thirdAdType, userGroupIds, jumpCount, groupConstraint,
        noAdType, count, groupSpecialConfigs, triggerTimes, filmDurationLimit, pictureUrl
    )

    /** Minutes between the full-screen ads in a film of [minutes]: its [times] ads spread evenly. */
    fun getFull45MinTime(minutes: Int): Int = spread(minutes, times)

    /** The same for a user of [special]'s group: fewer or more ads than films up to its length limit. */
    fun getFull45MinTimeSpecial(minutes: Int, special: GroupSpecialConfigBean): Int =
        spread(minutes, if (minutes > (special.filmDurationLimit ?: 0)) special.greaterAdTimes ?: 0 else special.lessAdTimes ?: 0)

    private fun spread(minutes: Int, ads: Int): Int = if (ads > 0) minutes / (ads + 1) else 0
}
