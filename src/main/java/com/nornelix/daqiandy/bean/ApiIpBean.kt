/*
 * A read-only response with five nullable flags, a status code, a comment, and lists of Question
 * and Answer entries.
 */
package com.nornelix.daqiandy.bean

data class ApiIpBean(
    val AD: Boolean?,
    val Answer: List<Answer>?,
    val CD: Boolean?,
    val Comment: String?,
    val Question: List<Question>?,
    val RA: Boolean?,
    val RD: Boolean?,
    val Status: Int?,
    val TC: Boolean?
)
