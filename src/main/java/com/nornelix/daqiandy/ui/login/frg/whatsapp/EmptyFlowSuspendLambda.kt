/*
 * Suspend extension on WhatsAppResendViewModel whose body is empty, so calling it has no effect.
 */
package com.nornelix.daqiandy.ui.login.frg.whatsapp

internal suspend fun WhatsAppResendViewModel.emptyFlowSuspendLambda() {
}
