/*
 * One function type serving three call sites chosen by kind: it returns a Boolean for the type
 * filter and Unit after adding share_type, and otherwise casts its input to Int and throws
 * IndexOutOfBoundsException reporting arg as the missing index.
 */
package com.nornelix.daqiandy.ui.homepage

import tracking.AnalyticsBundleBuilder as EventParams
import com.nornelix.daqiandy.bean.CategoryBean

// kind 0: category type filter, kind 1: share event parameters, otherwise: out-of-range index fallback.
class HomeSwitchFunction(
    val arg: Int,
    val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                val it = value as CategoryBean
                return it.type == arg
            }
            1 -> {
                val it = value as EventParams
                when (arg) {
                    // Any arg other than 1, 2 or 3 leaves the builder unchanged but still returns
                    // Unit.
                    1 -> it.param("share_type", "copylink")
                    2 -> it.param("share_type", "shareapk")
                    3 -> it.param("share_type", "more")
                }
                return Unit
            }
            else -> {
                value as Int
                throw IndexOutOfBoundsException("Collection doesn't contain element at index $arg.")
            }
        }
    }
}
