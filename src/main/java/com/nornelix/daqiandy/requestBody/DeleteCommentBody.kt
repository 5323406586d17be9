/*
 * Wraps exactly one Long cid; it has no default, so callers must supply it.
 */
package com.nornelix.daqiandy.requestBody

data class DeleteCommentBody(
  var cid:Long
)
