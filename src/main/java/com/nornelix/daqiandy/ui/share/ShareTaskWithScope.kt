/*
 * Takes an ApiException when invoked, and its body performs no work.
 */
package com.nornelix.daqiandy.ui.share

import apierror.ApiException

class ShareTaskWithScope {
    suspend operator fun invoke(apiException: ApiException) {
    }
}
