/*
 * Immutable-shape pair of a banner id and an integer type code.
 */
package com.nornelix.daqiandy.bean

data class ClickBannerBean(var id: Long, var type: Int)
