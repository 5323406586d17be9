/*
 * Accepts an API error from the mine fragment and discards it without handling.
 */
package com.nornelix.daqiandy.ui.mine

import apierror.ApiException

fun MineFragment.onError(it: ApiException) {
}
