/*
 * Suspend extension on WhatsAppResendViewModel with an empty body, so it returns immediately.
 */
package com.nornelix.daqiandy.ui.login.frg.whatsapp

internal suspend fun WhatsAppResendViewModel.emptyUnitSuspendLambda() {
}
