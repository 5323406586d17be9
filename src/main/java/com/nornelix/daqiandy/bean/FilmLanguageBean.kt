/*
 * Holds a name, a Long value and a cover image, each nullable.
 */
package com.nornelix.daqiandy.bean

data class FilmLanguageBean(
    var coverImage: String?, // 封面图
    var name: String?,
    var value: Long?
)
