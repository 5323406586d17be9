/*
 * Only hands result to AppUtils.unwrapFailure and does nothing more.
 */
package com.nornelix.daqiandy.ui.filmdetail

import app.support2.AppUtils

internal fun EmptyUnitCoroutine(result: Any?) {
    AppUtils.unwrapFailure(result)
}
