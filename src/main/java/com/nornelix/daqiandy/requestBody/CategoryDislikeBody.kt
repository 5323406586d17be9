/*
 * Immutable request body; every field is required, with no defaults or checks.
 */
package com.nornelix.daqiandy.requestBody

data class CategoryDislikeBody(val categoryId: Long, val guid: String, val type: Int)
