/*
 * Holds one stream source: its url, referer and extra request headers, all nullable.
 */
package com.nornelix.daqiandy.bean

data class CricketLiveBean(
    var referer: String?,
    var url: String?,
    var sourceId: String?,
    var id : String?,
    var headerParameters: HashMap<String, String>?
)
