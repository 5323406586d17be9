/*
 * Extends BaseFilm with playback labels, episode counts and a countdown hour, and chooses which
 * countdown value applies. getCurrentCountdownHour asks isNewPHone, which reads the quick-phone
 * state from ConfigKeys and compares its remainMs with the clock; currentCountdownHour exposes the
 * same result as a property.
 */
package com.nornelix.daqiandy.bean

import com.nornelix.daqiandy.config.ConfigKeys
import com.nornelix.daqiandy.ui.charactertopic.StringUtil
import app.logging2.AppHelper

open class BaseFilmBean(
) : BaseFilm() {
    var indiaResolutionLabel: String? = null
    var previousEpisodeCount: Int? = null
    var lastEpisodeCount: Int? = null
    var serverTime: Long? = null
    var countdownHour: Int? = null
    var subtitleNames: List<String>? = null
    var audioNames: List<String>? = null
    var resolution: Int? = null
    var resolutionLabel: String? = null
    var audioLabel: String? = null
    /**
     * True only for resolution 1 or 6; null gives false, matching the companion version.
     */
    fun isTsResolution(): Boolean {
        return if(resolution == null){
            false
        }else (resolution == 1 || resolution == 6)

    }

    /**
     * Uses countdownHourNew while isNewPHone holds, falling back to countdownHour when that is
     * null; otherwise countdownHour.
     */
    fun getCurrentCountdownHour(): Int? {
        if (isNewPHone()) {
            if(countdownHourNew == null){
                AppHelper.logInfoTagged("getCurrentCountdownHour===1111===${this.countdownHour}")
                return this.countdownHour
            }
            AppHelper.logInfoTagged("getCurrentCountdownHour===222===${this.countdownHourNew}")
            return this.countdownHourNew
        } else {
            AppHelper.logInfoTagged("getCurrentCountdownHour===333===${this.countdownHour}")
            return this.countdownHour
        }
    }

    /** getCurrentCountdownHour's value, as the adapters and the detail screens read it. */
    val currentCountdownHour: Int?
        @JvmName("currentCountdownHour") get() = getCurrentCountdownHour()

    fun isNewPHone() : Boolean{
        val freePlayBean = ConfigKeys.getQuickPhoneState()
        if (freePlayBean == null) {
            AppHelper.logInfoTagged("isNewPHone===1111===false")
            return false
        } else if (freePlayBean.remainMs <= System.currentTimeMillis()) {
            StringUtil.logLong(freePlayBean.remainMs, "isNewPHone===222===false===")
            return false
        }

        AppHelper.logInfoTagged("isNewPHone===333===${freePlayBean.new24}===${freePlayBean.remainMs}")
        // A still-valid state returns its new24 flag, which may itself be false.
        return freePlayBean.new24
    }
    companion object {
        /**
         * Static form for callers holding only a resolution value.
         */
        fun isTsResolution(resolution: Int?): Boolean {
            return if(resolution == null){
                false
            }else (resolution == 1 || resolution == 6)
        }
    }
}
