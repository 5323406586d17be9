/*
 * Carries vids as one String, not a List like the other id bodies.
 */
package com.nornelix.daqiandy.requestBody

data class DeleteShortVideoBody(
  var vids:String
)
