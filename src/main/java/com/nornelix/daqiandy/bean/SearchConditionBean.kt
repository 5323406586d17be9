/*
 * Groups a list of filter options under a level, name, icon and option type string, and the
 * companion holds the three option type codes.
 */
package com.nornelix.daqiandy.bean

data class SearchConditionBean(
    var items: List<SearchCondition>?,
    var level: Long?,
    var name: String?,
    var optionType: String?,
    var icon: String?
) {
    companion object {
        const val OPTION_TYPE_TOP = "1"//置顶

        const val OPTION_TYPE_SELECT = "2"//选择条件

        const val OPTION_TYPE_HIDE = "3"//隐藏
    }

}
