/*
 * Holds a liked video's display data and chooses which countdown hour and standard expiry time
 * apply. Both getters re-check isNewPHone on every call, so their result follows the current time
 * and config state.
 */
package com.nornelix.daqiandy.bean

import com.nornelix.daqiandy.config.ConfigKeys

data class LikeVideoBean(
    var coverHorizontalImage: String?, var coverVerticalImage: String?,
    var mid: Long?, var score: String?,
    val memberLevel: Int? = null,
    val movieType: Int?,
    var heat: Long?, var standardExpireTime: Long?,
    var countdownHour: Int? = null,
    var serverTime: Long? = null,
    var indiaResolutionLabel: String? = null,
    var title: String? = null,
    var selectState: Boolean = false,
    var totalNumber: Int?,var updateNumber:Int?,
    val languages: List<String>?

) : BaseFilm() {

    fun isNewPHone(): Boolean {
        // True only if a quick-phone state exists, its remainMs is later than the current epoch
        // milliseconds and new24 is set; no state gives false.
        return ConfigKeys.getQuickPhoneState()?.let {
            it.remainMs > System.currentTimeMillis() && it.new24
        } ?: false
    }

    fun getCurrentCountdownHour(): Int? {
        // For example, a new phone with countdownHourNew null gets countdownHour; otherwise it
        // gets countdownHourNew.
        return if (isNewPHone()) {
            //新用户
            if (countdownHourNew == null) {
                countdownHour
            } else countdownHourNew
        } else {
            countdownHour
        }
    }
    fun getCurrentStandardExpireTime(): Long? {
        return if (isNewPHone()) {
            //新用户
            if (standardNewExpireTime == null) {
                standardExpireTime
            } else standardNewExpireTime
        } else {
            standardExpireTime
        }
    }
}
