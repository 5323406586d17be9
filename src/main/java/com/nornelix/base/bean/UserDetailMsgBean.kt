/*
 * Holds a user's profile, counters and membership data as a Serializable data class. Each
 * membership check reads vipType and status from vipInfo, and vipMaxTime also reads endDate once
 * isVip passes.
 */
package com.nornelix.base.bean

import java.io.Serializable
import java.util.Calendar
import java.util.Date

data class UserDetailMsgBean(
    var birthday: String?,
    var deviceList: List<Device>?,
    var fansCount: Int?,
    var followedCount: Int?,
    var gender: Int?,
    var level: Int?,
    var mobile: String?,
    var nickname: String?,
    var registerTime: String?,
    var signature: String?,
    var status: Int?,
    var userSecrecyConfig: UserSecrecyConfig?,
    var userImg: String?,
    var vipInfo: VipInfo?,
    var unreadMessageCount: Int = 0,
    var unreadAdminMsgCount: Int? = 0,
    var likes: Int = 0,
    var shortVideoCount: Int = 0,
    var email: String?,
    var isAgent: Boolean?,
    var expireDays: Int?,
    var hasOpenedVip: Boolean?,
) : Serializable {
    /**
     * 是否是Member
     */
    fun isMember(): Boolean {
        val vip = vipInfo
        if (vip != null) {
            // A null vipType counts as 0 and fails. Any positive type passes, including 1 and 2,
            // so isVip or isVipPremium being true implies isMember.
            val vipType = vip.vipType ?: 0
            if (vipType > 0) {
                return vip.status == 0
            }
        }
        return false
    }

    /**
     * 是否是Vip
     */
    fun isVip(): Boolean {
        val vip = vipInfo
        if (vip != null) {
            return vip.vipType == 1 && vip.status == 0
        }
        return false
    }

    /**
     * 是否是VipPremium
     */
    fun isVipPremium(): Boolean {
        val vip = vipInfo
        if (vip != null) {
            return vip.vipType == 2 && vip.status == 0
        }
        return false
    }

    /**
     * 是否是永久
     */
    fun vipMaxTime(): Boolean {
        // Only type 1 qualifies, so a premium (type 2) account always returns false.
        if (isVip()) {
            vipInfo?.let {
                // Date reads this as epoch milliseconds. A null endDate becomes 0 (1970 in most
                // zones), so the year check fails.
                val endDate: Long = it.endDate?.toLong() ?: 0
                val isMath = Calendar.getInstance()
                isMath.time = Date(endDate)
                if (isMath.get(Calendar.YEAR) == 2099) {
                    return true
                }
            }
        }
        return false
    }
}
