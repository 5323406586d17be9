/*
 * Suspend extension on WhatsAppResendViewModel that ignores the ApiException it receives.
 */
package com.nornelix.daqiandy.ui.login.frg.whatsapp

import apierror.ApiException

internal suspend fun WhatsAppResendViewModel.emptyErrorSuspendLambda(error: ApiException) {
}
