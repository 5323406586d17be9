package com.nornelix.daqiandy.activities

/**
 * [CommonPopupManager.extraVm], which no app code reads and which makes a class that stands
 * nowhere in the tree (ExtraPopupDialog). It stays out of the build, unchanged, until a screen
 * shows such popups.
 */
internal class CommonPopupManagerUnstarted {
    val extraVm = lazy { ExtraPopupDialog() }
}
