/*
 * An empty suspending function that returns at once without doing anything.
 */
package com.nornelix.daqiandy.ui.filmdetail

internal suspend fun placeholderCoroutineAlt() {
}
