/*
 * Holds one ad configuration record as a mutable, serializable value, with most fields nullable so
 * that absent settings stay null instead of taking a default.
 */
package com.nornelix.daqiandy.bean

import java.io.Serializable

/**
 * Only isJumpCount has a default, so callers must pass every other parameter, including the
 * nullable ones. Serializing an instance also needs the objects held in items, groupSpecialConfigs
 * and the other lists to be serializable.
 */
data class AdsMaxStateBean(
    var cancelSeconds: Int?,
    var id: Int?,
    var name: String?,
    var status: Boolean?,
    var resolutionIds: ArrayList<Int>?,
    var rewardCoins: Long?,
    var rewardTimesLimit: Int?,
    var firstTimeDisplaySeconds: Int?,
    var displayIntervalSeconds: Int?,
    var disappearAfterSeconds: Int,
    var title: String?,
    var countDownSeconds: Int?,
    var items: List<SelfAdsConfigBean>?,
    var adDuration: Int,
    var interval: Int,
    var times: Int,
    var coverImage: String?,
    var url: String?,
    var adType: Int?,
    var thirdAdType: Int?,
    var userGroupIds: ArrayList<Int>?,
    var isJumpCount: Boolean = false,
    var groupConstraint: Int?,
    var noAdType: Int?,
    var count: Int?,
    var groupSpecialConfigs: List<GroupSpecialConfigBean>?,
    var triggerTimes: List<Int>?,
    var filmDurationLimit: Int?,
    var pictureUrl: String?,

) : Serializable
