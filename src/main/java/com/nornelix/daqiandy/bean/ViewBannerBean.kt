/*
 * Holds a nullable deploy time and a mutable, nullable title.
 */
package com.nornelix.daqiandy.bean

data class ViewBannerBean(
    val deployTime: Long?, var title: String?
)
