/*
 * Holds an activity's display and pricing data, selecting a discount entry by month or setting
 * each entry's image for a placement.
 */
package com.nornelix.daqiandy.bean

import android.graphics.Bitmap

data class ActivitiesBean(
    var activityId: String?,
    var indexImage: String?,
    var movieImage: String?,
    var price: Int?,
    var originPrice: Int?,
    var countdown: Long?,
    var triggerPos: MutableList<Int>?,
    var timestamp: Long?,
    var type: Int,
    var productId: String?,
    var bitmap: Bitmap?,
    var retainImage: String?,
    var month: Int?,
    var newStyleBgImage: String?,
    var discountInfos: MutableList<DiscountInfosBean>?,
    var showStyle: Int?,
    var newTrigger: Boolean?,
) {
    /**
     * Returns the first entry whose month equals the argument, else null (also when the list is
     * null); a null month matches entries whose month is null.
     */
    fun getCurrentDiscountInfos(month: Int?): DiscountInfosBean? {
        discountInfos?.forEach {
            if (it.month == month) {
                return it
            }
        }
        return null
    }

    fun getDiscountInfosBean(pos: Int): MutableList<DiscountInfosBean>? {
        discountInfos?.forEach {
            val img = if (pos == 1) {
                it.indexImage
            } else {
                // Example: pos 2, type 30 and showStyle 10 give indexImage; otherwise movieImage.
                if (type == 30) {
                    if (showStyle != null && showStyle == 10) {
                        it.indexImage
                    } else {
                        it.movieImage
                    }
                } else {
                    it.movieImage
                }
            }
            // Entries are changed in place, and the returned list is the bean's own list.
            it.img = img
        }
        return discountInfos
    }
}
