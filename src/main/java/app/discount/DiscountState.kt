package app.discount

import com.nornelix.daqiandy.bean.ActivitiesBean
import format.NumberFormatter

/**
 * The seconds left of a discount activity's countdown by the server clock; 0 or less once the
 * offer is over.
 */
fun ActivitiesBean.getDiscountState(): Int = (NumberFormatter.getRemainingTime(this) / 1000).toInt()
