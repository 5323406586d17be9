/*
 * Passes the current value of the shared ads flag to the callback.
 */
package com.nornelix.daqiandy.ui.sportlive

import kotlin.jvm.internal.Ref

internal suspend fun AdsStateCallback(
    callBack: (Boolean) -> Unit,
    adsState: Ref.BooleanRef
) {
    callBack(
        adsState.element,
    )
}
