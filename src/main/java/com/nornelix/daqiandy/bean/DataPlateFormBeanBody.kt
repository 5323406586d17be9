/*
 * Bundles a list of DataPlateFormBean entries with a non-null device id as one Serializable
 * object.
 */
package com.nornelix.daqiandy.bean

import java.io.Serializable

data class DataPlateFormBeanBody(val arrayList: ArrayList<DataPlateFormBean>, var deviceId: String) : Serializable
