/*
 * Its suspend invoke takes an ApiException and returns at once, with no side effects.
 */
package com.nornelix.daqiandy.ui.sportcircket

import apierror.ApiException

class CricketLaunchCoroutine {

    suspend operator fun invoke(error: ApiException) {
    }
}
