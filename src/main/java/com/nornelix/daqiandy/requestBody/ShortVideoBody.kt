/*
 * Wraps a single mutable packageName string, the only value it carries.
 */
package com.nornelix.daqiandy.requestBody

data class ShortVideoBody(var packageName: String)
