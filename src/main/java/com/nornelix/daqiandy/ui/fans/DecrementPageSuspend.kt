/*
 * For a load-more (not a refresh), steps page back by one.
 */
package com.nornelix.daqiandy.ui.fans

import apierror.ApiException

private suspend fun FansViewModel.DecrementPageSuspend(it: ApiException?) {
    if (!isRefresh) {
        page--
    }
}
