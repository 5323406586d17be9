/*
 * Delegates loading the original-permit status to checkOriginalPermitStatus2.
 */
package com.nornelix.daqiandy.ui.login.frg.authorize

internal suspend fun AuthorizeOtherDeviceViewModel.loadOriginalPermitStatus() {
    checkOriginalPermitStatus2()
}
