/*
 * Pairs an Int categoryId with a Long targetId; neither may be null.
 */
package com.nornelix.daqiandy.requestBody

data class FilmCommentReportBody(
    var categoryId: Int,
    var targetId: Long,
)
