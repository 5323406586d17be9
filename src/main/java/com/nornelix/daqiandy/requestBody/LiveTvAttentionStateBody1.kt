/*
 * Holds a channel and its numeric id with no follow flag; clientType defaults to 1.
 */
package com.nornelix.daqiandy.requestBody

data class LiveTvAttentionStateBody1(var channel : String,
                                    var channelId : Long,
                                    var clientType : Int = 1

)
