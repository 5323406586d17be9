/*
 * No-argument suspend handler whose invocation performs no work.
 */
package com.nornelix.daqiandy.ui.sportcircketdetail.frg

class NoOpUnitHandler {
    suspend operator fun invoke() {
    }
}
