/*
 * Unstarted: nothing in the app constructs or calls ResetFlagSuspendLambda, and it reads a CommonPopupManager.setEnabled, which stand
 * nowhere in the tree. It waits here, out of the build, until a screen starts it.
 */
package com.nornelix.daqiandy.ui.main

import apierror.ApiException
import com.nornelix.daqiandy.activities.CommonPopupManager

class ResetFlagSuspendLambda {
    /**
     * Re-enables CommonPopupManager for any ApiException. The exception itself is ignored.
     */
    suspend operator fun invoke(th: ApiException) {
        CommonPopupManager.getInstance().setEnabled(true)
    }
}
