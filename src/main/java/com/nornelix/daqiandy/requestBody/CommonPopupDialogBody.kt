package com.nornelix.daqiandy.requestBody

/**
 *guid
唯一标识

channel <String>

渠道号

version <String>

版本号

pos <int>

deviceId
设备id
 *
 * */
data class CommonPopupDialogBody (
  var deviceId:String,
  var guid:String,
  var channel:String,
  var version:String,
  var pos:Int?=null
)
