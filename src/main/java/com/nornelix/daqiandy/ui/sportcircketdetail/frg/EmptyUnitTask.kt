/*
 * No-argument suspend callable whose body does nothing when it is invoked.
 */
package com.nornelix.daqiandy.ui.sportcircketdetail.frg

class EmptyUnitTask {
    suspend operator fun invoke() {
    }
}
