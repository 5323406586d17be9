/*
 * Holds a channel, its numeric id and a follow flag; client type defaults to 1.
 */
package com.nornelix.daqiandy.requestBody

data class LiveTvAttentionStateBody(var channel : String,
                                    var channelId : Long,
                                    var follow : Boolean,
                                    var clientType : Int = 1
)
