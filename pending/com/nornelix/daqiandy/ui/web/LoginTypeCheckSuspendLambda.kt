package com.nornelix.daqiandy.ui.web

import com.nornelix.base.ApiResult
import com.nornelix.base.Success
import com.nornelix.daqiandy.bean.LoginTypeConfigsBean
import com.nornelix.daqiandy.ui.login.frg.LoginRepository
import com.tencent.mmkv.MMKV
import helpers.CommonHelper
import storage.MmkvStore

// Loads the login type configs and stores whether Facebook sharing (login type 3) is offered.
fun UploadViewModel.loginTypeCheckLambda(): suspend () -> Unit = {
    val value: LoginRepository = loginRepository
    val apiResult: ApiResult<*> = value.getLoginTypeConfigs()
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
            val mmkv: MMKV = MmkvStore.mmkv
            CommonHelper.log("Facebook == set isShow=$isShow")
            CommonHelper.putBoolean(MmkvStore.mmkv, "is_share_facebook", isShow)
        }
    }
}
