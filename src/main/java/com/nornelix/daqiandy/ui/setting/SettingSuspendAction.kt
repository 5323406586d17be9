package com.nornelix.daqiandy.ui.setting

// Does nothing.
suspend fun SettingSuspendAction() {
}
