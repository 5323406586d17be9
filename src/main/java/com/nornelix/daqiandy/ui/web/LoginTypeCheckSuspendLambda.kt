package com.nornelix.daqiandy.ui.web

import com.nornelix.base.ApiResult
import com.nornelix.base.Success
import com.nornelix.daqiandy.bean.LoginTypeConfigsBean
import com.nornelix.daqiandy.ui.login.frg.LoginRepository
import com.tencent.mmkv.MMKV
import app.logging2.AppHelper as CommonHelper
import app.store.UserSession

// Loads the login type configs and stores whether Facebook sharing (login type 3) is offered.
fun UploadViewModel.loginTypeCheckLambda(): suspend () -> Unit = {
    val value: LoginRepository = repository.value as LoginRepository
    val apiResult: ApiResult<*> = value.queryByPackageName()
    if (apiResult is Success<*>) {
        val list = apiResult.data as ArrayList<LoginTypeConfigsBean>?
        if (list != null && list.isNotEmpty()) {
            var isShow = false
            for (bean in list) {
                val loginType = bean.loginType
                // Any entry with loginType 3 sets the flag; the loop does not break early, which
                // does not change the result.
                if (loginType == null || loginType != 3) {
                    continue
                }
                isShow = true
            }
            val mmkv: MMKV = UserSession.defaultStore
            CommonHelper.logDebugXLog("Facebook == set isShow=$isShow")
            CommonHelper.putBooleanValue(mmkv, "is_share_facebook", isShow)
        }
    }
}

/** The invite page's start: the login-type check above, on the page's view model. */
class InviteUserLaunchBlock(
    private val viewModel: InviteUserViewModel,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend () -> Unit {
    override suspend fun invoke() {
        viewModel.loginTypeCheckLambda().invoke()
    }
}

/** A failed login-type check leaves the stored share flag as it was. */
class InviteUserLaunchError(private val kind: Int, completion: kotlin.coroutines.Continuation<*>?) : suspend (apierror.ApiException) -> Unit {
    override suspend fun invoke(e: apierror.ApiException) {
    }
}

/** Nothing is left to do once the check ends. */
class InviteUserLaunchComplete(private val kind: Int, completion: kotlin.coroutines.Continuation<*>?) : suspend () -> Unit {
    override suspend fun invoke() {
    }
}
