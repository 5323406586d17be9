/*
 * Holds a packageName and an optional validate value that defaults to null.
 */
package com.nornelix.daqiandy.requestBody

data class LogOffCodeBody(
        var validate: String ? = null,
        var packageName: String
)
