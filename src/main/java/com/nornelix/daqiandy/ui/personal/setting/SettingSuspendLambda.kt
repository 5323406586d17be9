/*
 * Holds a suspend action that does nothing, for callers needing a no-op.
 */
package com.nornelix.daqiandy.ui.personal.setting

internal val settingNoOpAction: suspend () -> Unit = {}
