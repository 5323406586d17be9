/*
 * Four required strings; a plain class, so no generated equals or copy.
 */
package com.nornelix.daqiandy.requestBody

class FirebasePreBody(
    var channel: String,
    var channelName: String,
    var countryCode: String,
    var packageName: String
)
