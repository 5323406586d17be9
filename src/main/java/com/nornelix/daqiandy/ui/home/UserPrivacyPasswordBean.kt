package com.nornelix.daqiandy.ui.home

/**
 * Outcome of checking the parental password on the home tab: [errMsg] says why it failed.
 */
data class UserPrivacyPasswordBean(val success: Boolean, val errMsg: String?)
