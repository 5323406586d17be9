package com.nornelix.daqiandy.widgets

/**
 * Held by a permission rationale: requestPermission asks the system again, cancel gives up.
 */
interface PermissionRequestListener {
    fun requestPermission()

    fun cancel()
}
