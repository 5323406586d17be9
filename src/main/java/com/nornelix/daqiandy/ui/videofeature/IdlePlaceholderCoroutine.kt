/*
 * Declares an extension on VideoFeatureViewModel with an empty body.
 */
package com.nornelix.daqiandy.ui.videofeature

fun VideoFeatureViewModel.idle() {}
