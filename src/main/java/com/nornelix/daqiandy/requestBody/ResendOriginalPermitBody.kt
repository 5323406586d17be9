/*
 * Serializable request body holding only the applyId for a resend request.
 */
package com.nornelix.daqiandy.requestBody

import java.io.Serializable

data class ResendOriginalPermitBody(
    var applyId: Long,
) : Serializable
