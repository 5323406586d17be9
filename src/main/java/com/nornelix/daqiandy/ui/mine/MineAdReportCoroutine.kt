package com.nornelix.daqiandy.ui.mine

import apierror.ApiException
import com.bytedance.sdk.openadsdk.core.a_2

fun MineFragment.reportPv(it: ApiException) {
    a_2.x(it)
}
