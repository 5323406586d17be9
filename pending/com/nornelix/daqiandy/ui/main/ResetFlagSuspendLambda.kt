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
