/*
 * Pairs a nullable Long key with a nullable String value.
 */
package com.nornelix.daqiandy.bean

data class CricketYearBean(var key: Long?, var value: String?)
