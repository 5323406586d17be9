/*
 * Resets the view model's fcmReporting flag to false and ignores the error it is given.
 */
package com.nornelix.daqiandy.ui.main

import apierror.ApiException

/**清除标志 */
class ClearFlagVCoroutine(private val activity: MainViewModel)  {
    suspend fun run(error: ApiException) {
        activity.fcmReporting.set(false)
    }
}
