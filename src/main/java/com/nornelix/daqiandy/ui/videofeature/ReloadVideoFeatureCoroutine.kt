/*
 * Sets collectionStateInt to 1; the error argument is never read.
 */
package com.nornelix.daqiandy.ui.videofeature

import apierror.ApiException

fun VideoFeatureViewModel.reload(error: ApiException) {
    collectionStateInt = 1
}
