/*
 * Holds an image's text, URL, insert position and optional size.
 */
package com.nornelix.daqiandy.ui.filmdetail.comment

data class ImgData(
    val text: String,
    val imgUrl: String,
    val insertPos: Int,
    val width: Int?,
    val height: Int?
)
