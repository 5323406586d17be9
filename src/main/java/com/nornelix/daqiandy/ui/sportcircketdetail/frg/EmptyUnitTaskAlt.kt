/*
 * Another no-argument suspend callable; invoking it does no work at all.
 */
package com.nornelix.daqiandy.ui.sportcircketdetail.frg

class EmptyUnitTaskAlt {
    suspend operator fun invoke() {
    }
}
