/*
 * Holds a user's profile fields, and its companion derives privacy values from the current user
 * held by UserSession. getUserPrivacyLockStatus returns 2 when the current user has
 * userPrivacyLockStatus 1. Otherwise, on the isBaxiChannel path, it takes a cached or stored
 * value, and off that path it returns 1. isCoverImageBlur compares a content rating with the
 * current user's rating from getUserPrivacyRating.
 */
package com.nornelix.base.bean

import com.nornelix.base.BaseApplication
import app.store.TeenagerPrefs
import app.store.UserSession
import app.logging2.AppHelper

/// uid 用户id
/// token
/// status 暂时没用
/// nickname 用户昵称
/// userImg 用户头像url
/// signature简介
/// level 脉币等级
/// fansCount 粉丝数
/// followedCount 关注数
/// isRegister
/// userInfoIsInitialized双0或email为null才需要完善信息
///age:国内用户没用到
data class User(
    var gender: Int = 0,
    val isAdmin: Boolean,
    var level: Int,
    var nickname: String,
    val signature: String,
    var status: Int,
    var token: String,
    val uid: Long,
    var userImg: String?,
    var contentLang: String?,
    var fansCount: Int?,
    var followedCount: Int?,
    var mobile: String?,
    var isRegister: Int?,
    var userInfoIsInitialized: Int?,
    var email: String?,
    var age: Int?,
    var vipInfos: VipInfo?,
    var isAgent: Boolean = false,//是否是国际版代理账号
    var userPrivacyLockStatus: Int?,// 是否开启封面隐私模式，0是关闭，1是开启
    var rating: Int?,//用户评级 1-普通用户 2-用户 3-VIP用户 4- 白银用户 5-黄金用户 6-铂金用户
    var expireDays: Int?,//用户资格或vip剩余时间
    var registerTime: String?,   //注册时间
    var loginPlatform: Int =0,   //注册平台  0：email邮箱 1：googleplay
    var hasOpenedVip: Boolean? //是否开通过VIP服务
) {

    companion object {
        /**
         * 获取隐私模式
         */
        fun getUserPrivacyLockStatus(): Int {
            if (BaseApplication.instance.isBaxiChannel) {
                // With no current user, the lock flag is never checked and only the cached or
                // stored value decides.
                if (UserSession.getCurrentUser() == null) {
                    val cachedValue = TeenagerPrefs.cachedValue
                    if (cachedValue == null) {
                        val teenagerMode = AppHelper.getIntValue(TeenagerPrefs.store, "teenager_app_net_common_normal", -1)
                        // If nothing was stored, the read returns its default of -1, which maps to
                        // 1. A stored 0 returns 0.
                        return if (teenagerMode == -1) 1 else teenagerMode
                    } else {
                        return cachedValue
                    }
                }
                // A signed-in user's lock flag takes precedence over any cached or stored value.
                if (UserSession.getCurrentUser()?.userPrivacyLockStatus == 1) return 2
                val cachedValue = TeenagerPrefs.cachedValue
                if (cachedValue == null) {
                    val teenagerMode = AppHelper.getIntValue(TeenagerPrefs.store, "teenager_app_net_common_normal", -1)
                    return if (teenagerMode == -1) 1 else teenagerMode
                } else {
                    return cachedValue
                }
            } else {
                // Off that path, no stored value is consulted, so with no current user the result
                // is 1.
                if (UserSession.getCurrentUser()?.userPrivacyLockStatus == 1) return 2
                return 1
            }
        }


        /**
         * 获取用户隐私分级
         */
        fun getUserPrivacyRating(): Int? {
            return UserSession.getCurrentUser()?.rating
        }

        /** The signed-in user's content rating, for callers that read it as a property. */
        val userPrivacyRating: Int?
            @JvmName("userPrivacyRatingValue") get() = getUserPrivacyRating()

        /**
         * 根据内容隐私分级判断是否打码
         */
        fun isCoverImageBlur(rating: Int?): Boolean {
            // A null content rating, or no current user rating, never blurs.
            if (rating == null) return false
            val userRating = getUserPrivacyRating() ?: return false
            // Example: a user rating of 2 and a content rating of 3 give 2 < 3, so true. Equal
            // ratings give false.
            return userRating < rating
        }
    }
}
