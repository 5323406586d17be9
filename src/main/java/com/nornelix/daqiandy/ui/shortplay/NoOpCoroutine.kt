/*
 * Extension on ShortPlayViewModel that accepts an ApiException and performs no work.
 */
package com.nornelix.daqiandy.ui.shortplay

import apierror.ApiException

fun ShortPlayViewModel.noOpTask(
    exception: ApiException,
) {

}
