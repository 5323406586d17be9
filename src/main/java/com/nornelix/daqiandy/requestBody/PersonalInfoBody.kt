/*
 * Wraps one numeric user id, held as a Long.
 */
package com.nornelix.daqiandy.requestBody

data class PersonalInfoBody(
    var uid: Long
)
