/*
 * Carries one page of watch-library entries plus paging counts.
 */
package com.nornelix.daqiandy.bean

data class WatchLibBean (var page:Int?,var pages:Int?,var rows:MutableList<WatchLib>?,
                         var size:Int?,var total:Int?
)
