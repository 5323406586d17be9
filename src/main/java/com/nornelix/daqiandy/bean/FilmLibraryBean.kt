/*
 * Carries one page of film library rows with its paging counters.
 */
package com.nornelix.daqiandy.bean

data class FilmLibraryBean(
    var page: Int?,
    var pages: Int?,
    var rows: List<FilmLibrary>?,
    var size: Int?,
    var total: Int?
)
