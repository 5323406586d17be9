/*
 * Carries request fields; clientType defaults to 1, and channelName, countryCode and channel
 * accept null.
 */
package com.nornelix.daqiandy.requestBody

data class CodeBody(
  val mobile:String,
  var validate:String="",
  var packageName:String,
  var mobileArea:String,
  var sign:String,
  var channelName:String?,
  var countryCode:String?,
  var channel:String?,
  var clientType:Int=1,
)
