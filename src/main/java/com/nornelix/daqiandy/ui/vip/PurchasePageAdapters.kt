package com.nornelix.daqiandy.ui.vip

import app.adapter.FirstRechargeAdapter
import app.adapter.MultipleHistoryAdapter

/** The purchase page's extra-benefit list (premium code, tickets, reward items). */
typealias PremiumCodeAdapter = MultipleHistoryAdapter

/** The purchase page's click handler of its views (kind 1: the redeem-code card). */
typealias PremiumClickCallback = PremiumPurchaseClickHandler

/** The purchase page's discount offers, one selectable cell each. */
typealias PurchaseDialogAdapter = FirstRechargeAdapter
