/*
 * Pairs a mutable boolean like flag with a long log id.
 */
package com.nornelix.daqiandy.requestBody

data class SearchAiLikeBody(var like: Boolean, var logId: Long)
