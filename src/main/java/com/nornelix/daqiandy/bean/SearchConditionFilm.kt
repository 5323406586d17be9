/*
 * Describes one film in the filter results and extends BaseFilmBean. Equality and hashing depend
 * on id alone, so entries with the same id count as equal in lists and hash sets even when their
 * other fields differ.
 */
package com.nornelix.daqiandy.bean

data class SearchConditionFilm(
    var coverHorizontalImage: String?,
    var coverVerticalImage: String?,
    var id: Long?,
    var movieType: Int?,//电影类型
    var score: Float?,
    var title: String?,//标题
    var unlockPlayback: Boolean?,//锁
    var languages: List<String>?,//语言
    var seasonDescription: String?,//文案
    var memberLevel: Int?,
    var standardExpireTime: Long?,
    var heat: Long?,
    var isInserted: Boolean?,//插入数据
) : BaseFilmBean() {
    /**
     * When isNewPHone() is true and standardNewExpireTime is set, that value is returned.
     * Otherwise standardExpireTime is returned, and it may itself be null.
     */
    val currentStandardExpireTime: Long?
        get() {
            if (isNewPHone()){
                if (standardNewExpireTime==null){
                    return standardExpireTime
                }else{
                    return standardNewExpireTime
                }
            }
            return standardExpireTime
        }
    /**
     * Only id is compared, so two films whose ids are both null are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is SearchConditionFilm) {
            return false
        }
        return id == other.id
    }

    override fun hashCode(): Int {
        // Hashes only id to match equals, so a null id always gives 31 * 20 + 0 = 620.
        return 31 * 20 + (id?.hashCode() ?: 0)
    }

    /**
     * Lists only the constructor fields.
     */
    override fun toString(): String {
        return "SearchConditionFilm(coverHorizontalImage=$coverHorizontalImage, coverVerticalImage=$coverVerticalImage, id=$id, movieType=$movieType, score=$score, title=$title, unlockPlayback=$unlockPlayback, languages=$languages, seasonDescription=$seasonDescription, memberLevel=$memberLevel, standardExpireTime=$standardExpireTime, heat=$heat, isInserted=$isInserted)"
    }
}
