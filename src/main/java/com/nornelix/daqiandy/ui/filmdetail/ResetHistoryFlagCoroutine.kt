/*
 * Sets the shared boolean flag held in the given Ref to false.
 */
package com.nornelix.daqiandy.ui.filmdetail

import kotlin.jvm.internal.Ref

suspend fun resetHistoryFlagCoroutine(history: Ref.BooleanRef) {
    history.element = false
}
