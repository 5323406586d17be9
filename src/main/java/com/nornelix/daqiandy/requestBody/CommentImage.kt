/*
 * Holds an image id plus integer points, width and height, with no defaults.
 */
package com.nornelix.daqiandy.requestBody

data class CommentImage(
  val imgId: Long,
  val points: Int,
  val width: Int,
  val height: Int
)
