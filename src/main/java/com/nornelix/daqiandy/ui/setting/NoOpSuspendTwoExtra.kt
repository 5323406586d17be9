/*
 * Suspend function taking an ApiException but doing nothing with it.
 */
package com.nornelix.daqiandy.ui.setting

import apierror.ApiException

private suspend fun NoOpSuspendTwoExtra(result: ApiException) {
}
