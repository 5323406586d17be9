/*
 * Pairs a target user id with an integer status, both required.
 */
package com.nornelix.daqiandy.requestBody

data class PersonalAttentionBody(
    var attentionUid: String,
    var status: Int
)
