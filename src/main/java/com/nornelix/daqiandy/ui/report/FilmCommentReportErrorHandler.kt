package com.nornelix.daqiandy.ui.report

import apierror.ApiException

/** Error handler of the film comment report request; the error is ignored. */
internal suspend fun FilmCommentReportErrorHandler(exception: ApiException) {
}
