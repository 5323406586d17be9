/*
 * Carries keyword matches for movies and movie workers, the highlight tags, suggested words and
 * match details; every field is nullable.
 */
package com.nornelix.daqiandy.bean

data class SearchKeyWorldBean(
    var highLightEndTag: String?,
    var highLightStartTag: String?,
    var movies: List<HighLightBean>?,
    var movieWorkers: List<HighLightBean>?,
    var suggestionWords: List<String>?,
    var aiResultStatus: String?,
    var hitSource: String?,
    var matchLanguage: String?
)
