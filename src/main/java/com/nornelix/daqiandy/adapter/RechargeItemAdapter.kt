package com.nornelix.daqiandy.adapter

/** The recharge dialogs' offer list adapter, under the name their item-click callback uses. */
typealias RechargeItemAdapter = app.adapter.FirstRechargeAdapter
