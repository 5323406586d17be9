package com.nornelix.daqiandy.requestBody

/**
 * description ：直播发消息上报body
 */
data class LiveTvMessageBody(var content : String,
                               var deviceId : String,
                               var messageType : Int,
                               var roomId : String
)
