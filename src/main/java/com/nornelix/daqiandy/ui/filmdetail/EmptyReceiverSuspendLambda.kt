/*
 * A private suspend extension on ApiException with an empty body, so calling it does nothing.
 */
package com.nornelix.daqiandy.ui.filmdetail

import apierror.ApiException

private suspend fun ApiException.emptyReceiverSuspendLambda() {
}
