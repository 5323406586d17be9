/*
 * Holds one ranked film's display and playback fields, and chooses between two sets of countdown
 * and expiry values. Both getters call isNewPHone, which reads the quick phone state from
 * ConfigKeys on every call, so their results can change once that state expires.
 */
package com.nornelix.daqiandy.bean

import com.nornelix.daqiandy.config.ConfigKeys

data class FilmRankBean(
    var coverHorizontalImage: String?,
    var coverVerticalImage: String?,
    var id: Long?,
    var movieType: Int?,
    var score: Float?,
    var title: String?,

    var unlockPlayback: Boolean?,
    var languages: MutableList<String>?,//语言
    var seasonDescription: String?,//当前更新集
    var memberLevel: Int?,//会员等级

    var standardExpireTime: Long?, // 标准订单过期时间
    var countdownHour: Int? = null, // 倒计时
    var serverTime: Long? = null

) : BaseFilm() {

    /**
     * Returns countdownHourNew while the phone state is new and unexpired, and falls back to the
     * constructor's countdownHour when that is null; otherwise it returns countdownHour alone.
     */
    fun getCurrentCountdownHour(): Int? {
        var countdownHour: Int? = null
        if (isNewPHone()) {
            countdownHour = countdownHourNew
            if (countdownHour == null) {
                countdownHour = this.countdownHour
            }
        } else {
            countdownHour = this.countdownHour
        }
        return countdownHour

    }


    /**
     * Makes the same choice as getCurrentCountdownHour, between standardNewExpireTime and
     * standardExpireTime.
     */
    fun getCurrentStandardExpireTime(): Long? {
        var standardExpireTime: Long? = null
        if (isNewPHone()) {
            standardExpireTime = standardNewExpireTime
            if (standardExpireTime == null) {
                standardExpireTime = this.standardExpireTime
            }
        } else {
            standardExpireTime = this.standardExpireTime
        }
        return standardExpireTime

    }

    // True only while the stored phone state has not expired and is flagged as new24
    fun isNewPHone(): Boolean {
        var tag = false
        val phoneState = ConfigKeys.getQuickPhoneState()
        // The comparison is strict, so a remainMs equal to the current time counts as expired and
        // returns false.
        return if (phoneState != null && phoneState.remainMs > System.currentTimeMillis()) {
            phoneState.new24
        } else {
            tag
        }
    }
}
