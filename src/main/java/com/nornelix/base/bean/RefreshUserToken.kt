/*
 * Holds a non-null time and day interval; toString matches the data-class default format.
 */
package com.nornelix.base.bean

data class RefreshUserToken(
    var time: Long,
    var intervalDay: Int
) {
    override fun toString(): String {
        return "RefreshUserToken(time=$time, intervalDay=$intervalDay)"
    }
}
