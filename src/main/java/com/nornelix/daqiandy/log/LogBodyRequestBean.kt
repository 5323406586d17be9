/*
 * Request body for both log upload calls; clientType defaults to 1.
 */
package com.nornelix.daqiandy.log

import java.io.Serializable

data class LogBodyRequestBean(
    val clientType: Int = 1,
    val `val`: String
) : Serializable
