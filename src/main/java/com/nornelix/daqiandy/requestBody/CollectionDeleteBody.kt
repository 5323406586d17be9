/*
 * Carries a List of Long ids, which the type allows to be empty.
 */
package com.nornelix.daqiandy.requestBody

data class CollectionDeleteBody(
  var ids:List<Long>
)
