/*
 * Carries details of a failed playback, with every value held as a string.
 */
package com.nornelix.base.bean

data class ErrorPlayBean(
    val videoUrl: String,
    val errorCode: String,
    val errorStackString: String,
    val playerCurrentPosition: String,
    val playerErrorExtJson: String = "{}"
)
