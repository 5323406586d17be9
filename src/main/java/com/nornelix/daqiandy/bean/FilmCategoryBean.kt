/*
 * All fields are nullable: id, name, intro text, background colour, collect flag, and a cover
 * image with its width and height.
 */
package com.nornelix.daqiandy.bean

data class FilmCategoryBean(
    var briefIntroduction: String?,
    var coverImage: String?,
    var id: Long?,
    var name: String?,
    var bgColor: String?,
    var canCollect: Boolean?,
    var coverImageHeight: Int?,
    var coverImageWidth: Int?,
)
