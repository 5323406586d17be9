/*
 * Completion block passed to launch by the detail activity; does nothing.
 */
package com.nornelix.daqiandy.ui.charactertopic.detail

suspend fun emptyCompletionCoroutine() {

}
