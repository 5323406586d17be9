/*
 * Bundles a list of recorded actions with device and optional user identifiers into one
 * Serializable body.
 */
package com.nornelix.daqiandy.bean

import java.io.Serializable
import java.util.ArrayList

data class UserActionsUploadReportBody(
    val actions: ArrayList<DataPlateFormBean>,
    val deviceId: String,
    val uid: Long?,
    val guid: String?
) : Serializable
