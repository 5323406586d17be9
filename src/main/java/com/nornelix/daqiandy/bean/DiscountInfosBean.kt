/*
 * Holds one discount offer's images, prices, duration and main flag, with every field nullable and
 * the whole bean Serializable.
 */
package com.nornelix.daqiandy.bean

import java.io.Serializable

data class DiscountInfosBean(
        var indexImage: String?,
        var movieImage: String?,
        var price: Int?,
        var originPrice: Int?,
        var month: Int?,

        var pricePerDay: Float?,
        var days: Int?,
        var main: Boolean?,
        var img: String?
) : Serializable
