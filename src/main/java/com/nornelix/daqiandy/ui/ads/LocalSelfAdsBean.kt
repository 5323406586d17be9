/*
 * Serializable holder for two mutable ad counters and a flag marking self-ads as ended.
 */
package com.nornelix.daqiandy.ui.ads

import java.io.Serializable

data class LocalSelfAdsBean (
    var selfAdsCount:Int,
    var adsCount:Int,
    var selfAdsEnd:Boolean
):Serializable
