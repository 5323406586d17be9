package com.nornelix.daqiandy.bean

/**
 * type holds one of the TYPE_ constants below; bannerBeans defaults to null.
 */
data class AdNativeBannerBean(
    var type: Int,
    var bannerBean: BannerBean?,
    var bannerBeans: MutableList<BannerBean>? = null
) {
    /**
     * These are var, so reassigning one changes what every type check against it matches.
     */
    companion object {
        //未订阅 展示 自己的广告
        var TYPE_NON_MEMBER_SHOW_SELF = 0

        //未订阅 展示 三方广告
        var TYPE_NON_MEMBER_SHOW_THIRD = 1

        //已经订阅 展示 自己的广告
        var TYPE_MEMBER_SHOW_SELF = 2

        //已经订阅 不展示 广告
        var TYPE_MEMBER_NOT_SHOW = 3
    }
}
