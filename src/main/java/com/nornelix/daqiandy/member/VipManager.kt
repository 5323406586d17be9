package com.nornelix.daqiandy.member

import android.os.Handler
import com.brilano.sdk.rewardvideo.api.ATRewardVideoAutoAd
import android.os.Looper
import apierror.ApiException
import com.nornelix.base.Success
import com.bytedance.sdk.openadsdk.core.SharedHelpers
import com.google.gson.Gson
import com.nornelix.daqiandy.bean.AdsStateBean
import com.nornelix.daqiandy.bean.ConfigItem
import com.nornelix.daqiandy.bean.LocalVipPermissions
import com.nornelix.daqiandy.bean.WoolUserGroupBean
import com.nornelix.daqiandy.config.ConfigKeys
import com.nornelix.daqiandy.ui.search.DomainTestContinuation
import com.nornelix.daqiandy.ui.vip.VipRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import app.logging2.AppHelper
import app.store.UserSession
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

/**
 * VIP 管理器类，负责处理 VIP 状态、权限检查和用户 VIP 信息查询。
 *
 * 通过 [Companion.lazyHolder] 访问单例。
 */
class VipManager {
    companion object {
        /**
         * VipManager 的单例实例，线程安全的懒加载。
         */
        val lazyHolder = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { VipManager() }

        /** The singleton, as the resolution sheet's track load reads it. */
        fun getInstance(): VipManager = lazyHolder.value

        /**
         * 格式化会员到期日期为用户友好的字符串。
         * @return 格式化后的日期字符串，如果日期信息不可用则返回空字符串。
         */
        fun formatVipEndDate(): String {
            val vipInfos = UserSession.getCurrentUser()?.vipInfos

            // endDate is read as epoch milliseconds and formatted in the default locale and time
            // zone.
            return if (vipInfos?.endDate != null) {

                // 获取到期时间戳
                val endDate = vipInfos.endDate!!.toLong()

                // 格式化为本地日期
                SimpleDateFormat("dd MMM,yyyy").format(Date(endDate))
            } else {
                ""
            }

        }

        /**
         * 获取VIP剩余天数（有余数时向上取整）
         * @return 剩余天数，如果已过期或超过7天则返回null
         */
        fun getVipRemainingDays(): Int? {
            val vipInfos = UserSession.getCurrentUser()?.vipInfos

            // Returns null when there is no endDate, when it is already past, or when more than 7
            // days remain.
            if (vipInfos?.endDate != null) {
                //获取到期时间戳
                val endDate = vipInfos.endDate!!.toLong()
                val currentTime = System.currentTimeMillis()

                //计算剩余时间（以毫秒为单位）
                val remainingTimeMillis = endDate - currentTime

                //如果剩余时间大于0，则计算天数
                if (remainingTimeMillis > 0) {
                    // 24 * 60 * 60 * 1000 = 86,400,000 ms per day. It fits in Int, and the Long on
                    // the left keeps the division in Long.
                    val days = remainingTimeMillis / (24 * 60 * 60 * 1000)
                    val hours = (remainingTimeMillis % (24 * 60 * 60 * 1000)) / (60 * 60 * 1000)
                    val minutes = (remainingTimeMillis % (60 * 60 * 1000)) / (60 * 1000)
                    // Leftover milliseconds under one second are dropped, so 2 days plus 500 ms
                    // counts as exactly 2 days and returns 2.
                    val seconds = (remainingTimeMillis % (60 * 1000)) / 1000

                    // 如果天数大于7，则返回null
                    if (days > 7) {
                        return null
                    }

                    // 天数为7且时分秒不全为0时已超过7天，返回null；否则有余数时多算一天
                    return if (days == 7L && (hours > 0 || minutes > 0 || seconds > 0)) {
                        // Any part of a day rounds up. 2 days 3 hours gives 3, exactly 7 days
                        // gives 7, and 7 days plus 1 second gives null.
                        null
                    } else if (hours > 0 || minutes > 0 || seconds > 0) {
                        (days + 1).toInt()
                    } else {
                        days.toInt()
                    }
                }
            }
            return null
        }

        /**
         * 获取VIP剩余天数（整数天数，去除小数部分）
         * @return 剩余天数，如果已过期或超过7天则返回null
         */
        fun getVipRemainingDaysFloor(): Int? {
            val vipInfos = UserSession.getCurrentUser()?.vipInfos

            if (vipInfos?.endDate != null) {
                //获取到期时间戳
                val endDate = vipInfos.endDate!!.toLong()
                val currentTime = System.currentTimeMillis()

                //计算剩余时间（以毫秒为单位）
                val remainingTimeMillis = endDate - currentTime

                //如果剩余时间大于0，则计算天数
                if (remainingTimeMillis > 0) {
                    // Same limits as getVipRemainingDays, but without rounding up. 6 days 23 hours
                    // gives 6, and 5 hours gives 0, not null.
                    val days = remainingTimeMillis / (24 * 60 * 60 * 1000)
                    val hours = (remainingTimeMillis % (24 * 60 * 60 * 1000)) / (60 * 60 * 1000)
                    val minutes = (remainingTimeMillis % (60 * 60 * 1000)) / (60 * 1000)
                    val seconds = (remainingTimeMillis % (60 * 1000)) / 1000

                    // 如果天数大于7，则返回null
                    if (days > 7) {
                        return null
                    }

                    // 天数为7且时分秒不全为0时已超过7天，返回null；否则返回原始天数
                    return if (days == 7L && (hours > 0 || minutes > 0 || seconds > 0)) {
                        null
                    } else if (hours > 0 || minutes > 0 || seconds > 0) {
                        days.toInt()
                    } else {
                        days.toInt()
                    }
                }
            }
            return null
        }

        /**
         * 获取指定天数后的到期日期
         * @param days 要添加的天数
         * @return 格式化后的日期字符串，如果用户信息不可用则返回空字符串
         */
        fun formatDateAfterDays(days: Int?): String {
            val user = UserSession.getCurrentUser()
            // With no vipInfos the date counts from now; otherwise it counts from the current
            // endDate. If vipInfos has no endDate, the result is "".
            return if (user?.vipInfos == null) {
                //计算指定天数后的日期
                val currentTime = System.currentTimeMillis()
                // days must not be null, or !! throws. For example, days = 30 adds 30 × 86,400,000
                // ms.
                val targetDateTime = currentTime + days!! * 24 * 60 * 60 * 1000L

                //格式化为本地日期
                SimpleDateFormat("dd MMM,yyyy").format(Date(targetDateTime))
            } else {
                val vipInfos = UserSession.getCurrentUser()?.vipInfos
                if (vipInfos?.endDate != null) {
                    //计算指定天数后的日期
                    val endDate: Long = vipInfos.endDate!!.toLong()
                    val targetDateTime = endDate + days!! * 24 * 60 * 60 * 1000L
                    //格式化为本地日期
                    SimpleDateFormat("dd MMM,yyyy").format(Date(targetDateTime))
                } else {
                    ""
                }
            }

        }

        /**
         * @return 固定返回 true
         */
        fun isFreeTierAllowed(): Boolean {
            return true

        }

        /**
         * @return 固定返回 false
         */
        fun isGuestBlocked(): Boolean {
            return false

        }

        /**
         * @return 固定返回 false
         */
        fun isOfflineOnly(): Boolean {
            return false

        }

        /**
         * @return 固定返回 true
         */
        fun isTrialAllowed(): Boolean {
            return true
        }
    }

    var stateFlag = false

    /** Set once the renew-premium reminder has been shown by this instance. */
    var renewRemindShown = false

    /**
     * VIP 状态回调，配置加载完成时调用。
     */
    var vipStateListener: (() -> Unit)? = null

    var vipState: Boolean? = null

    var adsStateBean: AdsStateBean? = null

    var adsStateFlag: Boolean = false

    /**
     * SupervisorJob keeps one failed launch from cancelling the scope, so later launchSafely calls
     * still run, on Dispatchers.IO.
     */
    val mScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    val handler by lazy { Handler(Looper.getMainLooper()) }

    val vipRepository by lazy { VipRepository() }

    /**
     * 大于0时视为 VIP 有效的计数。
     */
    val counter = AtomicInteger(0)

    /** The VIP sync's state: 5 once the member's VIP info and permissions have been fetched. */
    val status = AtomicInteger(0)

    /**
     * 表示是否为首次检查 VIP 状态的标志位。
     */
    var isFirstCheck = true

    /**
     * VIP 权限是否已经加载过的标志位。
     */
    val permissionsLoaded = AtomicBoolean(false)

    /**
     * The permissions-loaded flag as the download and resolution sheets read it.
     */
    val checked: AtomicBoolean get() = permissionsLoaded

    val loaded: AtomicBoolean get() = permissionsLoaded

    val isMember: AtomicBoolean get() = permissionsLoaded

    /**
     * The member's clarity permission (1007), as [getVipPermissionValue] reads it: the highest
     * resolution allowed, or below 0 when none is known.
     */
    val member: Int get() = getVipPermissionValue()

    fun clarityLimit(): Int = getVipPermissionValue()

    fun getMaxResolution(): Int = getVipPermissionValue()

    /** Whether the server counts this device in the wool user groups ([groupIds]); null until it answered. */
    var isWoolUserGroup: Boolean? = null

    /**
     * VIP 用户组 ID 缓存列表。
     */
    val groupIdList = ArrayList<Int>()

    /**
     * 获取用户组 ID 列表。
     * 如果缓存为空，则从本地配置中读取用户组 ID。
     * @return 包含用户组 ID 的 ArrayList。
     */
    val groupIds: ArrayList<Int>
        get() {
            //如果集合是空的，则从配置读取
            if (groupIdList.isEmpty()) {
                //从配置上面拿会员用户组ids 并添加进内存
                val value = AppHelper.getObjectValue(
                    ConfigKeys.mmkv,
                    ConfigKeys.woolUserGroupKey,
                    ConfigItem::class.java
                )
                // The cache is filled only while it is empty. If the config has no usable ids, the
                // config is read and parsed again on every access.
                val text = value?.value
                if (text?.isNotEmpty() == true) {
                    //得到 WoolUserGroupBean 对象
                    val woolUserGroupBean = Gson().fromJson<WoolUserGroupBean>(
                        text,
                        WoolUserGroupBean::class.java
                    )

                    woolUserGroupBean.groupIds?.let {
                        val newGroupIds = ArrayList<Int>()
                        for (id in it) {
                            // Null ids from the JSON are dropped, so the list holds only non-null
                            // Ints.
                            if (id != null) {
                                newGroupIds.add(id)
                            }
                        }
                        // Once filled, the list is never refreshed by this getter, even if the
                        // config changes later.
                        groupIdList.addAll(newGroupIds)
                    }
                }
            }
            //返回集合
            return groupIdList
        }

    /**
     * 在 mScope 中安全执行 block，异常时回调 error，最后执行 complete。
     */
    fun launchSafely(
        block: suspend () -> Unit,

        /**
         * 异常回调
         */
        error: suspend (ApiException) -> Unit,

        /**
         * 完成动作
         */
        complete: suspend () -> Unit
    ) {
        // SafeRunLambda catches failures inside the coroutine, so error and complete are the only
        // way a caller learns the outcome.
        mScope.launch(block = SafeRunLambda(block, error, complete))
    }

    /** Fetches the user's VIP info and keeps it on the stored user; a failure leaves it as it was. */
    suspend fun refreshVipInfo() {
        val result = vipRepository.getUserVipInfo()
        if (result is Success) {
            val user = UserSession.getCurrentUser()
            user?.vipInfos = result.data
            UserSession.saveUser(user)
        }
    }

    /**
     * 获取 VIP 权限值。
     * @return 未加载权限时返回 -1；本地无权限数据时返回 0；未找到对应权限时返回 -1；权限值为空时返回 -2。
     */
    fun getVipPermissionValue(): Int {
        // Stays -1 until permissionsLoaded is set, even if permission data is already stored.
        var retStatus = -1
        if (permissionsLoaded.get()) {
            val localVipPermissions = AppHelper.getObjectValue(
                VipConfig.mmkv,
                VipConfig.permissionListAllKey,
                LocalVipPermissions::class.java
            ) ?: return 0
            // If several entries match, the last one wins because forEach overwrites retStatus. A
            // matching entry with a null value gives -2.
            localVipPermissions.vipPermissions
                ?.filter { it.permissionsId == 1007 && it.vipType == 2 }
                ?.forEach { permission -> retStatus = permission.permissionsValue ?: -2 }
        }
        return retStatus
    }

    /**
     * 刷新 VIP 状态，如果有新的回调监听器则设置进去。
     * 配置已加载时直接回调，未加载时启动加载。
     * @param settingLaunchBlock 需要设置的回调监听器，可为空。
     */
    fun refreshVipState(settingLaunchBlock: (() -> Unit)?) {
        // Passing null keeps the listener that was set earlier.
        if (settingLaunchBlock != null) {
            vipStateListener = settingLaunchBlock // 如果有新的回调监听器则设置进去
        }
        val currentIndex = VipConfig.currentIndex
        // At 1 the listener fires at once; at -1 or below a load starts. Any other value, such as
        // 0, does nothing.
        if (currentIndex.get() == 1) {
            //配置已加载，通知监听器
            vipStateListener?.invoke()
            return
        } else if (currentIndex.get() <= -1) {
            //配置未加载，启动加载
            launchSafely(
                block = VipPaymentConfigLoadCoroutine(this),
                error = VipResetStatusCoroutine(),
                complete = DomainTestContinuation
            )
        }
    }

    /**
     * 检查当前 VIP 状态是否有效。
     * @return 如果 VIP 有效则返回 true，否则返回 false。
     */
    /** Whether the reward video network has an ad loaded for the placement AdsShowManager shows. */
    fun isRewardAdReady(): Boolean = ATRewardVideoAutoAd.isAdReady("YOUR_TOPON_REWARD_PLACEMENT_ID")

    /** Logged in means a current user with a token. */
    fun isLogin(): Boolean = UserSession.getCurrentUser()?.token != null

    fun isVipValid(): Boolean {
        // 首次检测只看计数
        if (isFirstCheck) {
            // The flag is cleared even when this returns false, so only the first call ever skips
            // the endDate check.
            isFirstCheck = false
            if (counter.get() > 0) {
                return true
            } else {
                return false
            }
        } else {
            val vipInfos = UserSession.getCurrentUser()?.vipInfos
            if (vipInfos?.endDate != null) {
                val endDate = vipInfos.endDate!!.toLong()
                val currentTimeMillis = System.currentTimeMillis()
                SharedHelpers.log(
                    "vip user.endDate!!.toLong()===$endDate===System.currentTimeMillis()===",
                    currentTimeMillis
                )
                // An endDate in the future means valid regardless of counter; a past or missing
                // endDate falls back to counter > 0.
                if (vipInfos.endDate!!.toLong() < System.currentTimeMillis()) {

                    // 已过期时看计数
                    if (counter.get() > 0) {
                        return true
                    }
                    return false
                } else {

                    // 未过期
                    return true
                }
            } else {

                // 无到期时间时看计数
                if (counter.get() > 0) {
                    return true
                }
                return false
            }
        }

    }

}
