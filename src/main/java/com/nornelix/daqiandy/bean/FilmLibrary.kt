/*
 * Holds one film library entry and picks which countdown and standard-expiry values apply: while
 * the quick-phone state marks the phone as new, the new-phone values win when they are set, and
 * otherwise the regular fields are used.
 */
package com.nornelix.daqiandy.bean

import com.nornelix.daqiandy.config.ConfigKeys

data class FilmLibrary(
    var coverHorizontalImage: String?,
    var coverVerticalImage: String?,
    var id: Long?,
    var movieId: Long?,
    var movieType: Int?,
    var heat: Long?,
    var score: String?,
    var title: String?,
    var totalNumber: Int?,
    var updateNumber: Int?,
    var selectState: Boolean = false,
    val memberLevel: Int? = null,
    var standardExpireTime: Long? = null,
    var indiaResolutionLabel: String? = null,
    var serverTime: Long? = null,//服务器时间戳
    var countdownHour: Int? = null,
) : BaseFilm() {
    // True while the saved quick-phone state has not yet expired and marks the phone as new
    fun isNewPHone(): Boolean {
        val configBean = ConfigKeys.getQuickPhoneStateBean()
        // A missing bean, or a remainMs at or below the current wall-clock milliseconds, counts as
        // not new.
        if (null != configBean && configBean.remainMs > System.currentTimeMillis()) {
            return configBean.new24
        }
        return false
    }

    fun getCurrentCountdownHour(): Int? {
        return if (isNewPHone()) {
            // On a new phone a null countdownHourNew falls back to countdownHour, so the method
            // returns null only when both are null.
            if (null == countdownHourNew) {
                countdownHour
            } else {
                countdownHourNew
            }
        } else {
            countdownHour
        }
    }

    fun getCurrentStandardExpireTime(): Long? {
        return if (isNewPHone()) {
            if (null == standardNewExpireTime) {
                standardExpireTime
            } else {
                standardNewExpireTime
            }
        } else {
            standardExpireTime
        }
    }

}
