/*
 * matchId must be non-null; the other five fields accept null.
 */
package com.nornelix.daqiandy.requestBody

data class SportReportBody(
    var errorCode: String?,
    var errorMessage: String?,
    var extJson: String?,
    var matchType: Int?,
    var url: String?,
    var matchId: Long  // 必填
)
