/*
 * Carries a movie's id and name, and is Serializable so it can be Java-serialized.
 */
package com.nornelix.daqiandy.bean

import java.io.Serializable

data class MovieBaseData(
    val movieId: String,
    val movieName: String
) : Serializable {
}
