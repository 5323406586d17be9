/*
 * Describes a video feature category with its introduction, cover image, type and home content
 * list.
 */
package com.nornelix.daqiandy.bean

data class VideoFeatureBean(

    var briefIntroduction: String?,
    var children: Any?,
    var contents: List<CategoryHomeContent>?,
    var coverImage: String?,
    var id: Long?,
    var name: String?,
    var type: Int?,

    )
