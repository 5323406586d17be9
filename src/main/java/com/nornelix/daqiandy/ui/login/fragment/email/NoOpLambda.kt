/*
 * An empty suspend function, for places that need a suspending callback that does nothing.
 */
package com.nornelix.daqiandy.ui.login.fragment.email

internal suspend fun noOpLambda() {
}
