package com.nornelix.daqiandy.ui.sportlive

/**
 * ViewModelScope.launch:
 * empty suspend callback without arguments
 */
private suspend inline fun SportLiveSuspendAction() {
}
