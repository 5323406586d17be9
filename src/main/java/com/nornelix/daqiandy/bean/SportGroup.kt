/*
 * Puts a nullable list of SportVideo items under a nullable group name.
 */
package com.nornelix.daqiandy.bean

data class SportGroup(
    var groupName: String?,
    var videos: MutableList<SportVideo>?
)
