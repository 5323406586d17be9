/*
 * Carries an upload target with host, key, form fields, file id and expiry, mapped by Gson from
 * the serialized names.
 */
package com.nornelix.daqiandy.logupload

import com.google.gson.annotations.SerializedName as c_2

data class UploadPolicy(
    @field:c_2("fileId") val fileId: Long,
    @field:c_2("host") val host: String,
    @field:c_2("key") val key: String,
    @field:c_2("formFields") val formFields: Map<String, String>,
    @field:c_2("expiresAt") val expiresAt: Long
)
