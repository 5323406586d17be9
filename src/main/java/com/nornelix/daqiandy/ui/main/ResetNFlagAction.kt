/*
 * Handles an API error by clearing the server list loading flag; the exception itself is not used.
 */
package com.nornelix.daqiandy.ui.main

import apierror.ApiException

suspend fun MainViewModel.resetNFlagAction(exception: ApiException) {
    serverListLoading.set(false)
}
