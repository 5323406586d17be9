/*
 * Carries a required new-user flag and a required Long remaining time.
 */
package com.nornelix.daqiandy.bean

data class QuickPhoneStateBean(
    var new24: Boolean, //是否是新用户
    var remainMs: Long//剩余时间
)
