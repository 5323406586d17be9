/*
 * Mutable profile record where counts and gender default to 0, the other fields have no default
 * and must be passed (null allowed), and registration time is held both as register_time String
 * and registerTime Long.
 */
package com.nornelix.daqiandy.bean

data class PersonalInfoBean(
        var avatar: String?,
        var fansCount: Int = 0,
        var followedCount: Int = 0,
        var gender: Int = 0,
        var isAttentions: Int?,
        var nickname: String?,
        var registerDays: String?,
        var register_time: String?,
        var registerTime: Long?,
        var uid: String?,
        var likes: Int = 0,
        var shortVideoCount: Int = 0,
)
