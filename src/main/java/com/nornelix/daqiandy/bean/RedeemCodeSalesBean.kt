/*
 * Holds nullable site, info-page and sale-page strings; none is required.
 */
package com.nornelix.daqiandy.bean

class RedeemCodeSalesBean(
    val site: String?,
    val infoPage: String?,
    val salePage: String?
)
