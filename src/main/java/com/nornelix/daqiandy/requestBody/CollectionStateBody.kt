/*
 * Pairs a Long targetId with a free-form String targetType; both are required.
 */
package com.nornelix.daqiandy.requestBody

data class CollectionStateBody(
  var targetId:Long,
  var targetType:String
)
