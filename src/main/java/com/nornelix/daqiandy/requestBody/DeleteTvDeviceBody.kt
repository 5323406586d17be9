/*
 * Carries exactly one Long did; it has no default, so callers must supply it.
 */
package com.nornelix.daqiandy.requestBody

data class DeleteTvDeviceBody(
  var did:Long
)
