/*
 * Passes the reminder bean to the callback; a null callback makes this a no-op.
 */
package com.nornelix.daqiandy.member

import com.nornelix.daqiandy.bean.RenewRemindBean

internal suspend fun renewRemindCallback(
    callBack: ((RenewRemindBean) -> Unit)?,
    dataBean: RenewRemindBean
) {
    callBack?.invoke(dataBean)
}
