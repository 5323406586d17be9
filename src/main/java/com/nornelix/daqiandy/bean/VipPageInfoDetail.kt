/*
 * Serializable page data: an agent order, last order months, and permission and sell lists, all
 * nullable.
 */
package com.nornelix.daqiandy.bean

import java.io.Serializable

class VipPageInfoDetail(
    val agentOrder: AgentOrder?,
    val lastOrderMonths: Int?,
    val vipPermissions: List<VipPermission>?,
    val vipSellInfos: List<VipSellInfo>?
) :
    Serializable
