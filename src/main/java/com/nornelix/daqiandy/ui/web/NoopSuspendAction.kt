/*
 * Returns at once without suspending; its body is empty.
 */
package com.nornelix.daqiandy.ui.web

suspend fun noopSuspendAction() {
    // 空
}
