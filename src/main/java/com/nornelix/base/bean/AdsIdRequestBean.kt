package com.nornelix.base.bean

import java.io.Serializable

/**
 * description:广告请求参数
 * @property id Int
 * @property isRewardAd Boolean 是否是激励视频
 * @property isLand Boolean 是否是横屏
 * @property isJumpCount Boolean 是否跳过展示次数不够加载广告
 * @property inUserBoolean Boolean?
 * @property groupConstraint Int?
 * @property adsGroupIds ArrayList<Int>?
 */
data class AdsIdRequestBean(
    var id: Int,
    var isRewardAd: Boolean = false,
    var isLand: Boolean = false,
    //是否跳过展示次数不够加载广告
    var isJumpCount: Boolean = true,

    var inUserBoolean: Boolean? = null,
    var groupConstraint: Int? = null,
    var adsGroupIds: ArrayList<Int>? = null,
) : Serializable {

}
