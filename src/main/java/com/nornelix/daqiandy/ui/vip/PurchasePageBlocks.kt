package com.nornelix.daqiandy.ui.vip

import apierror.ApiException
import app.support2.AppUtils
import com.nornelix.base.Success
import com.nornelix.daqiandy.app.AppContextHelper
import com.nornelix.daqiandy.bean.ActivitiesBean
import com.nornelix.daqiandy.member.VipManager
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref

/** The upgrade entry of a member's page: the member's VIP report, which the report row shows. */
class FetchUpgradeEntryBlock(
    private val viewModel: VipViewModel3,
    completion: Continuation<*>?,
) : suspend () -> Unit {
    override suspend fun invoke() {
        val params = hashMapOf("clientType" to "1")
        params["channel"] = AppUtils.getChannel(AppContextHelper.getApp()).orEmpty()
        val result = viewModel.vipRepository.getVipReport(params)
        if (result is Success) {
            viewModel.upgradeVisibleLiveData.postValue(result.data)
        }
    }
}

/** A failed entry request changes nothing on the page. */
class FetchUpgradeEntryError(private val kind: Int, completion: Continuation<*>?) : suspend (ApiException) -> Unit {
    override suspend fun invoke(e: ApiException) {
    }
}

/** Nothing is left to do once the entry request ends. */
class FetchUpgradeEntryDone(private val kind: Int, completion: Continuation<*>?) : suspend () -> Unit {
    override suspend fun invoke() {
    }
}

/** The upgrade offer of a member's plan, which the upgrade layout shows. */
class FetchUpgradeRemindBlock(
    private val viewModel: VipViewModel3,
    completion: Continuation<*>?,
) : suspend () -> Unit {
    override suspend fun invoke() {
        val result = viewModel.vipRepository.upgradeRemind(hashMapOf("clientType" to "1"))
        if (result is Success) {
            viewModel.upgradeRemindLiveData.postValue(result.data)
        }
    }
}

/** A failed upgrade-offer request leaves the layout hidden. */
class FetchUpgradeRemindError(private val kind: Int, completion: Continuation<*>?) : suspend (ApiException) -> Unit {
    override suspend fun invoke(e: ApiException) {
    }
}

/** Nothing is left to do once the upgrade-offer request ends. */
class FetchUpgradeRemindDone(private val kind: Int, completion: Continuation<*>?) : suspend () -> Unit {
    override suspend fun invoke() {
    }
}

/** On leaving: looks for a newly triggered retain activity of event [pos]. */
class BackCheckBlock(
    private val viewModel: VipViewModel3,
    private val pos: Int,
    private val retainActivity: Ref.ObjectRef<Any?>,
    completion: Continuation<*>?,
) : suspend () -> Unit {
    override suspend fun invoke() {
        val found = Ref.ObjectRef<ActivitiesBean?>()
        viewModel.findNewTriggerActivity(pos, found)
        retainActivity.element = found.element
    }
}

/** A failed retain check is taken as no retain activity. */
class BackCheckError(private val kind: Int, completion: Continuation<*>?) : suspend (ApiException) -> Unit {
    override suspend fun invoke(e: ApiException) {
    }
}

/** Hands what the retain check found (or nothing) to the page's guarded callback. */
class BackCheckDone(
    private val onChecked: (ActivitiesBean?) -> Unit,
    private val retainActivity: Ref.ObjectRef<Any?>,
    completion: Continuation<*>?,
) : suspend () -> Unit {
    override suspend fun invoke() {
        onChecked(retainActivity.element as ActivitiesBean?)
    }
}

/** Whether the user holds a valid premium (VIP) membership. */
object VipStateUtils {
    @JvmStatic
    fun hasPremiumCode(): Boolean = VipManager.lazyHolder.value.isVipValid()
}
