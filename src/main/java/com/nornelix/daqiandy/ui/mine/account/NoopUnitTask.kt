/*
 * Returns Unit and does nothing; it fills the completion callback of launch in
 * AccountFragment.onResume.
 */
package com.nornelix.daqiandy.ui.mine.account

internal fun NoopUnitTask() = Unit
