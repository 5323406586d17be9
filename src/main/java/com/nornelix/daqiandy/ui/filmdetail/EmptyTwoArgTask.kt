/*
 * Holds a suspend callback that accepts an ApiException and ignores it.
 */
package com.nornelix.daqiandy.ui.filmdetail

import apierror.ApiException

internal val emptyTwoArgTask: suspend (ApiException) -> Unit = {}
