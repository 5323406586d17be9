/*
 * Returns at once; the body is empty and never suspends.
 */
package com.nornelix.daqiandy.ui.mine

internal suspend fun idleSettingsSuspendLambda() {
}
