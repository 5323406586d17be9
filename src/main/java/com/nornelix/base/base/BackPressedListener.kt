package com.nornelix.base.base

/**
 * A screen part that may take a back press before its host does; true means it was used.
 */
interface BackPressedListener {
    fun handleBackPressed(): Boolean
}
