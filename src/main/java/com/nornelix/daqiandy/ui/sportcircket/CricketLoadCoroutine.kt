/*
 * Its suspend invoke takes no arguments and returns immediately without side effects.
 */
package com.nornelix.daqiandy.ui.sportcircket

class CricketLoadCoroutine {
    suspend operator fun invoke() {
    }
}
