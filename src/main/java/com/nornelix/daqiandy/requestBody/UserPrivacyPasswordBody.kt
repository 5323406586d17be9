/*
 * Holds a privacy password with a required status and an optional rating.
 */
package com.nornelix.daqiandy.requestBody

data class UserPrivacyPasswordBody(
    val password: String,
    val rating: Int? = null,
    val status: Int,
)
