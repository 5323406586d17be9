/*
 * Bundles the guid, package name and task id that Gson writes as JSON.
 */
package com.nornelix.daqiandy.logupload

import com.google.gson.annotations.SerializedName as c_2

data class UploadPolicyRequest(
    @field:c_2("guid") val guid: String,
    @field:c_2("packageName") val packageName: String,
    @field:c_2("taskId") val taskId: String
)
