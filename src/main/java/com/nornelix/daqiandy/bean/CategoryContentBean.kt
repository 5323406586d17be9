/*
 * Holds one category content entry's display, playback and membership fields, and picks which
 * standard expiry time applies to the current device.
 */
package com.nornelix.daqiandy.bean

data class CategoryContentBean(
    var bgColor                : String?,
    var coverImage             : String?,
    var heat                   : Long?,
    var movieType              : Int?,
    var order                  : Int?,
    var publishTime            : String?,
    var redirectId             : String?,
    var redirectType           : Int?,
    var redirectUrl            : String?,
    var score                  : String?,
    var title                  : String?,
    var totalNumber            : Int?,
    var updateNumber           : Int?,
    var unlockPlayback         : Boolean?,
    var languages         : List<String>?,
    var seasonDescription: String?,
    var memberLevel            : Int?,
    var standardExpireTime     : Long?,
    var briefIntroduction: String?,
    ):BaseFilmBean() {

    /**
     * Returns standardNewExpireTime only when isNewPHone() is true and that value is non-null; in
     * every other case it returns standardExpireTime, which may itself be null.
     */
    fun getCurrentStandardExpireTime(): Long? {
        val isNewPhone = isNewPHone()
        return if (isNewPhone) {
            // When isNewPHone() is true but standardNewExpireTime is missing, the result falls
            // back to standardExpireTime instead of null.
            if (standardNewExpireTime == null) {
                standardExpireTime
            } else {
                standardNewExpireTime
            }
        } else {
            standardExpireTime
        }
    }
}
