/*
 * Error handler for comment requests that ignores the ApiException it receives.
 */
package com.nornelix.daqiandy.ui.sportlive.fragment

import apierror.ApiException

class SportCommentNoOpLambda {
    suspend fun run(err: ApiException) {
    }
}
