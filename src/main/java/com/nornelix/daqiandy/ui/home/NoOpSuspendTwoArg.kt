/*
 * Private suspending HomeViewModel extension that ignores its ApiException argument entirely.
 */
package com.nornelix.daqiandy.ui.home

import apierror.ApiException

private suspend fun HomeViewModel.NoOpSuspendTwoArg( message:ApiException ){
}
