/*
 * Holds one configuration entry and can flatten it into a single line of its six fields, separated
 * by spaces.
 */
package com.nornelix.daqiandy.bean

data class ConfigItem(
    var createTime: Long?,
    var group: String?,
    var id: Long?,
    var key: String?,
    var remark: String?,
    var value: String?
) {
    companion object {
        /**
         * 转字符串
         */
        fun toStringStr(config: ConfigItem?): String {
            val sb = StringBuilder()
            // A null config gives an empty string. A null field inside a non-null config is
            // appended by StringBuilder as the text null.
            if (config == null) {
                return ""
            }
            // For example, createTime 5, group a, id 1, key k, remark r and value v give 5 a 1 k r
            // v.
            val strings = arrayOf<Any?>(
                config.createTime,
                " ",
                config.group,
                " ",
                config.id,
                " ",
                config.key,
                " ",
                config.remark,
                " ",
                config.value,
            )
            for (item in strings) {
                sb.append(item)
            }
            return sb.toString()
        }
    }
}
