/*
 * Holds two mutable nullable strings, txt_copy and txt_show, compared by value.
 */
package com.nornelix.daqiandy.bean

data class QuestionTxtBean(
    var txt_copy: String?,
    var txt_show: String?
)
