/*
 * Groups several MovieVideoErrorBody reports under one reports list in a single body.
 */
package com.nornelix.daqiandy.requestBody

data class MovieVideoErrorListBody(
    var reports: List<MovieVideoErrorBody>,
)
