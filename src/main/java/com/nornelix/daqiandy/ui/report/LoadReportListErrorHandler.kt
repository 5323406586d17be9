package com.nornelix.daqiandy.ui.report

import apierror.ApiException

/** Error handler of the report type request; the error is ignored. */
internal suspend fun LoadReportListErrorHandler(exception: ApiException) {
}
