/*
 * Guid, download URL and several flags, each defaulting to null, so it can be built without
 * arguments.
 */
package com.nornelix.daqiandy.bean

data class InitAinitBean(
    var guid: String? = null,
    var inBlacklist: Boolean? = null,
    var downloadUrl: String? = null,
    var areaBlock: Boolean? = null,
    var n: Boolean? = null,
    var uf: Int? = null,
    var contentSafeMode: Boolean? = null
)
