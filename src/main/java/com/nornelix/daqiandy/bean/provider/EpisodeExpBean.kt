/*
 * Holds a title together with a mutable list of episode beans.
 */
package com.nornelix.daqiandy.bean.provider

import com.nornelix.daqiandy.bean.MovieResult

data class EpisodeExpBean(
    var title: String,
    var list: MutableList<MovieResult.EpisodeBean>
)
