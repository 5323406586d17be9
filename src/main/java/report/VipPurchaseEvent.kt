package report

/** The event posted on "vip_purchase" when the purchase page closes (its type says how). */
typealias VipPurchaseEvent = app.analytics.FilterTypeEvent
