/*
 * Extension on ShortPlayViewModel that takes an ApiException and has an empty body.
 */
package com.nornelix.daqiandy.ui.shortplay

import apierror.ApiException

fun ShortPlayViewModel.emptyTask(
    exception: ApiException
) {

}
