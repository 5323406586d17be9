/*
 * Suspend extension that clears inviteInfoLoading and ignores the error passed in.
 */
package com.nornelix.daqiandy.ui.main

import apierror.ApiException

suspend fun MainViewModel.resetFlag(error: ApiException?) {
    inviteInfoLoading.set(false)
}
