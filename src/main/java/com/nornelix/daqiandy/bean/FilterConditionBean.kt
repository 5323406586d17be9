/*
 * Pairs a nullable level with a nullable value in a mutable data class.
 */
package com.nornelix.daqiandy.bean

data class FilterConditionBean(var level: Long?, var value: Long?)
