/*
 * Declares idle taking an ApiException; the body does nothing with it.
 */
package com.nornelix.daqiandy.ui.videofeature

import apierror.ApiException

fun VideoFeatureViewModel.idle(e: ApiException) {}
