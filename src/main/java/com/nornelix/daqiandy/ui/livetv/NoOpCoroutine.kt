package com.nornelix.daqiandy.ui.livetv

internal suspend fun privateInit() {
    // Intentionally empty.
}
