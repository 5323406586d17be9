/*
 * Provides a suspendable, argument-free callable whose body is empty.
 */
package com.nornelix.daqiandy.ui.collection

internal class NoopRefreshAction {
    // Does nothing.
    suspend operator fun invoke() {
    }
}
