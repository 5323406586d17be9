/*
 * Carries a List of Long mids, which the type allows to be empty.
 */
package com.nornelix.daqiandy.requestBody

data class DeleteWatchHistoryBody(
  var mids:List<Long>
)
