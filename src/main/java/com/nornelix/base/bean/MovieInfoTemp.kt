/*
 * Carries nullable movie details; even list elements may be null, so readers check both the list
 * and each entry.
 */
package com.nornelix.base.bean

data class MovieInfoTemp(
    var mcountries: List<String?>?,
    var mid: Long?,
    var mpublishTime: String?,
    var mtags: List<String?>?,
    var mtitle: String?,
    var coverHorizontalImage: String?,
    var coverVerticalImage: String?,
    var score: Double?
)
