/*
 * Wraps one required integer setting value that has no default.
 */
package com.nornelix.daqiandy.requestBody

data class PersonalSettingBody(
    var value :Int
)
