/*
 * Holds a nullable name and a nullable Int type, compared by value.
 */
package com.nornelix.daqiandy.bean

data class Question(
    val name: String?,
    val type: Int?
)
