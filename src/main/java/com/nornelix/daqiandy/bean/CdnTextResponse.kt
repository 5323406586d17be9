/*
 * Holds a text fetch result: status code, body, headers as one string, optional error.
 */
package com.nornelix.daqiandy.bean

data class CdnTextResponse(
    val code: Int,
    val body: String,
    val headers: String,
    val errorMessage: String?
)
