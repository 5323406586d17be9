/*
 * Serializable record of a guid with a link type and target, all nullable and mutable.
 */
package com.nornelix.daqiandy.bean

import java.io.Serializable

data class FInitBean(var guid: String?, var linkType: Int?, var linkTarget: String?): Serializable
