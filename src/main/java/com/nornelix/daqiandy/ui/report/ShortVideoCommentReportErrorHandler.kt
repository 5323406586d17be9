package com.nornelix.daqiandy.ui.report

import apierror.ApiException

/** Error handler of the short video comment report request; the error is ignored. */
internal suspend fun ShortVideoCommentReportErrorHandler(exception: ApiException) {
}
