/*
 * Holds a suspend callback that takes nothing and does nothing.
 */
package com.nornelix.daqiandy.ui.filmdetail

internal val emptyCallbackTaskA: suspend () -> Unit = {}
