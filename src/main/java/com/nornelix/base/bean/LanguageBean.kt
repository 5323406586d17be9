/*
 * Holds a language entry; every field is nullable and mutable.
 */
package com.nornelix.base.bean

data class LanguageBean(
    var id: Int?,
    var isDefault: Boolean?,
    var name: String?,
    var value: String?
)
