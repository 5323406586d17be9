/*
 * Holds one film entry with its covers, languages, score, tags, trailer and expiry data. Equality
 * and hashing rest on id alone, so two items with the same id but different titles count as one in
 * sets or list comparisons. The expiry lookup combines its own standardExpireTime with
 * isNewPHone() and standardNewExpireTime inherited from BaseFilmBean.
 */
package com.nornelix.daqiandy.bean

import java.io.Serializable

data class FilmLanguageItem(
    var coverHorizontalImage: String?,
    var coverVerticalImage: String?,
    var id: Long?,
    var languages: List<String>?,
    var movieType: Int?,
    var movieTypeName: String?,
    var score: Float?,
    var seasonDescription: String?,
    var tags: List<String>?,
    var title: String?,
    var trailerVideoUrl: String?,
    var unlockPlayback: Boolean?,
    var memberLevel: Int?,
    var standardExpireTime: Long?,
    var heat: Long?,
) : BaseFilmBean(), Serializable {
    override fun equals(other: Any?): Boolean {
        if (other !is FilmLanguageItem) {
            return false
        }
        return id == other.id
    }

    override fun hashCode(): Int {
        var result = 20
        val prime = 31
        // A null id hashes to 0, giving 31 * 20 + 0 = 620.
        result = prime * result + (id.hashCode())
        return result
    }

    /**
     * On a new phone the new expiry wins unless it is null. In every other case standardExpireTime
     * is returned.
     */
    fun getCurrentStandardExpireTime(): Long? {
        if (isNewPHone()) {
            if (standardNewExpireTime == null) {
                return standardExpireTime
            } else {
                return standardNewExpireTime
            }
        } else {
            return standardExpireTime
        }
    }

}
