package com.nornelix.daqiandy.config

import com.tencent.mmkv.MMKV

/**
 * Counters that space out the film detail screen's ads: how many detail visits have passed since
 * the dialog ad last showed, the cycle length, the shortest cycle for long-registered users, and
 * the once-a-day switch and last show time of the back ad.
 */
object AdFrequencyConfig {
    val mmkv: MMKV by lazy { MMKV.mmkvWithID("AdFrequencyConfig", MMKV.MULTI_PROCESS_MODE) }

    const val adShowCountKey = "ad_show_count"
    const val adIntervalKey = "ad_interval"
    const val adMonthIntervalKey = "ad_month_interval"
    const val backAdSwitchKey = "back_ad_switch"
    const val backAdShowTimeKey = "back_ad_show_time"

    fun setAdShowCount(count: Int) {
        mmkv.encode(adShowCountKey, count)
    }
}
