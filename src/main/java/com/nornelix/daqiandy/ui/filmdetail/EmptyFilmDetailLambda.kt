package com.nornelix.daqiandy.ui.filmdetail

import apierror.ApiException

// 忽略异常的空回调
internal suspend fun emptyFilmDetailLambda(exception: ApiException) {
}
