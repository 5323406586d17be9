/*
 * A suspending function with an empty body, so calling it does nothing.
 */
package com.nornelix.daqiandy.ui.vip

suspend fun noCaptureSuspendLambda() {
        }
