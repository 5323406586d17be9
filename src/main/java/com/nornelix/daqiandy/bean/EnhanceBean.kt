/*
 * Pairs a mutable title with an integer id.
 */
package com.nornelix.daqiandy.bean

data class EnhanceBean(var title: String, var id: Int) {
    companion object {
        /**
         * The constants run from 0 to 3, but the constructor does not check id against them.
         */
        const val TYPE_ORIGINAL = 0
        const val TYPE_OVERALL = 1
        const val TYPE_HD = 2
        const val TYPE_COLOR = 3
    }
}
