package com.nornelix.daqiandy.ui.report

/** Completion handler of the report type request; does nothing. */
internal suspend fun LoadReportListCompleteHandler() {
}
