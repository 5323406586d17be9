/*
 * Holds one watch-library film entry and picks which expiry time and countdown hours to show. When
 * the quick phone state is active and flagged new24, the new-variant value wins if it is non-null;
 * otherwise the standard value is used.
 */
package com.nornelix.daqiandy.bean

import com.nornelix.daqiandy.config.ConfigKeys

data class WatchLib (var coverHorizontalImage:String?,var coverVerticalImage:String?,var exists:Boolean?,
                     var id:Long?,var movieType:Int?,var movieTypeName:String?,var score:String?,var title:String?,
                     val memberLevel:Int?,
                     var standardExpireTime:Long? ,var countdownHour:Int? = null,var serverTime:Long? = null,var indiaResolutionLabel:String? = null,var heat:Long?)
    :BaseFilm(){
    fun isNewPHone(): Boolean {
        var run = ConfigKeys.getQuickPhoneState()
        if (run != null) {
            // remainMs is compared as an absolute time against the clock. A null remainMs counts
            // as 0, so it never passes and the method returns false.
            if ( ((run.let { it.remainMs }?:0L) > System.currentTimeMillis())){
                if (run.new24) {
                    return  true
                }
            }
        }
        return  false
    }
    val currentStandardExpireTime: Long?
        get() {
            if (isNewPHone()) {
                return if (standardNewExpireTime==null) standardExpireTime else standardNewExpireTime
            }
            return standardExpireTime
        }
    val currentCountdownHour: Int?
        get() {
            if (isNewPHone()) {
                return if (countdownHourNew==null) countdownHour else countdownHourNew
            }
            return countdownHour
        }
}
