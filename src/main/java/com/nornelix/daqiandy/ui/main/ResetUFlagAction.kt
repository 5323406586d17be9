/*
 * Handles an API error by clearing the wool user group requesting flag; the exception is not used.
 */
package com.nornelix.daqiandy.ui.main

import apierror.ApiException

suspend fun MainViewModel.resetUFlagAction(exception: ApiException) {
    woolUserGroupRequesting.set(false)
}
