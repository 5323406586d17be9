/*
 * Holds a package name, with clientType defaulting to 1 unless given.
 */
package com.nornelix.daqiandy.requestBody

data class PushOneMessageBody(
    var packageName : String,
    var clientType : Int = 1,
)
