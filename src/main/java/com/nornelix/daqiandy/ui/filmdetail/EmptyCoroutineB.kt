/*
 * Suspend function with an empty body that returns immediately, doing nothing.
 */
package com.nornelix.daqiandy.ui.filmdetail

suspend fun emptyCompletion() {
    }
