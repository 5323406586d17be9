/*
 * A suspending no-op: execute takes no arguments and returns Unit at once.
 */
package com.nornelix.daqiandy.ui.filmdetail

object NoOpSuspendOneArgB {
    suspend fun execute() = Unit
}
