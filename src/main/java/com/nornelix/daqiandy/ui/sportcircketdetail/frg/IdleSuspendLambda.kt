/*
 * A suspend lambda that takes an ApiException, ignores it and does nothing.
 */
package com.nornelix.daqiandy.ui.sportcircketdetail.frg

import apierror.ApiException

val idleSuspend: suspend (ApiException) -> Unit = {
}
