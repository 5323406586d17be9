/*
 * Holds a task's url and taskId, both as non-null strings.
 */
package com.nornelix.daqiandy.bean

data class RewardCenterTaskBean(var url: String, var taskId: String)
