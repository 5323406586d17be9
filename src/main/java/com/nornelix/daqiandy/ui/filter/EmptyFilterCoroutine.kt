/*
 * Provides a suspend run that does nothing and returns Unit.
 */
package com.nornelix.daqiandy.ui.filter

class EmptyFilterCoroutine {
    suspend fun run() = Unit
}
