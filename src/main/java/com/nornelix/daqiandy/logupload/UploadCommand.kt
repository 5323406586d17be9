/*
 * Gson-mapped upload command; its id reads from "command_id" or "taskId".
 */
package com.nornelix.daqiandy.logupload

import com.google.gson.annotations.SerializedName

data class UploadCommand(@SerializedName(value = "command_id", alternate = ["taskId"]) val commandId: String)
