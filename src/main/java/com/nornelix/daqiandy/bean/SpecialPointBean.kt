/*
 * Data class for one special point; only timePoint and pointType are non-nullable, so every other
 * field may be absent.
 */
package com.nornelix.daqiandy.bean

data class SpecialPointBean(
    var functionType: Int?,
    var image: String?,
    var timePoint: Int,
    var trigger: Boolean?,
    var type: Int?,
    var url: String?,
    var pointType: Int
) {
    companion object {
        // 0:片头 1:片中 2:片尾
        const val TYPE_HEAD: Int = 0
        const val TYPE_MIDDLE: Int = 1
        const val TYPE_TAIL: Int = 2
    }
}
