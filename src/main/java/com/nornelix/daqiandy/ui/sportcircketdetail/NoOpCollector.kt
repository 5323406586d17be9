/*
 * Takes an ApiException and does nothing with it.
 */
package com.nornelix.daqiandy.ui.sportcircketdetail

import apierror.ApiException

class NoOpCollector(){
    suspend operator fun invoke(exception: ApiException){

    }
}
