/*
 * A suspend ApiException extension whose body does nothing when called.
 */
package com.nornelix.daqiandy.ui.filmdetail.fragment

import apierror.ApiException

suspend fun ApiException.onEmptyResult() {

}
