/*
 * Serializable ad settings: an index, max and min bounds, and a view rate.
 */
package com.nornelix.daqiandy.bean

import java.io.Serializable

data class SelfAdsConfigBean(
    val index: Int,
    val max: Int,
    val min: Int,
    val viewRate: Int,
) : Serializable
