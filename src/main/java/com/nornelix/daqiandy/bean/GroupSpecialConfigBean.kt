/*
 * Plain holder of four nullable fields; the group id list may be absent entirely.
 */
package com.nornelix.daqiandy.bean

data class GroupSpecialConfigBean (
    var lessAdTimes: Int?,
    var greaterAdTimes: Int?,
    var filmDurationLimit: Int?,
    var userGroupIds: ArrayList<Int>?)
