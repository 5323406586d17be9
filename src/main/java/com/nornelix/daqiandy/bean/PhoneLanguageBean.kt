/*
 * Mutable pair of non-null name and value strings, both required at construction.
 */
package com.nornelix.daqiandy.bean

data class PhoneLanguageBean(
    var name: String,
    var value:String
)
