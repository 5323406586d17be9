/*
 * Device id and guid are required strings, while language may be null.
 */
package com.nornelix.daqiandy.requestBody

data class UpdateContentLangBody(
    var deviceId: String,
    var guid: String,
    var language: String?
)
