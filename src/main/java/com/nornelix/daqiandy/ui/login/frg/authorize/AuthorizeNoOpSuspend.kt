/*
 * Empty suspend function; calling it suspends nothing and returns.
 */
package com.nornelix.daqiandy.ui.login.frg.authorize

internal suspend fun noOp() {
}
