/*
 * Holds a segment fetch result: status code, bytes read, headers, optional error text.
 */
package com.nornelix.daqiandy.bean

data class CdnSegmentResponse(
    val code: Int,
    val bytesRead: Int,
    val headers: String,
    val errorMessage: String?
)
