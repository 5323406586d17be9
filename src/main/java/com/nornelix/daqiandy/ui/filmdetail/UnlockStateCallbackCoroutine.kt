/*
 * Passes the unlock state bean to the callback synchronously, on the caller's thread.
 */
package com.nornelix.daqiandy.ui.filmdetail

import com.nornelix.daqiandy.bean.FilmAdUnLockStateBean

fun unlockStateCallbackCoroutine(
    callback: (FilmAdUnLockStateBean) -> Unit,
    adUnLockStateBean: FilmAdUnLockStateBean
) {
    callback.invoke(adUnLockStateBean)
}
