package com.nornelix.daqiandy.ui.device

/**
 * Completion action that does nothing.
 */
suspend fun defaultSuspendAction() {
}
