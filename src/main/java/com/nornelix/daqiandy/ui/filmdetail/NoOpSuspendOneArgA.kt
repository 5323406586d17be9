/*
 * A suspending no-op: execute takes no arguments and returns Unit at once.
 */
package com.nornelix.daqiandy.ui.filmdetail

object NoOpSuspendOneArgA {
    suspend fun execute() = Unit
}
