/*
 * Provides a suspendable handler that takes an ApiException and does nothing.
 */
package com.nornelix.daqiandy.ui.collection

import apierror.ApiException

internal class NoopCollectionAction {
    // Ignores the error.
    suspend operator fun invoke(exception: ApiException) {
    }
}
