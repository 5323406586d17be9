/*
 * Holds a nullable flag for whether a movie id exists in the library.
 */
package com.nornelix.daqiandy.bean

data class LibraryStateBean(
    var exists: Boolean?,
    var movieId: String?
)
