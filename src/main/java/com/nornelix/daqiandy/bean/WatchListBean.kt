package com.nornelix.daqiandy.bean

/**
 * Pairs a film-library entry with an integer type that defaults to 0.
 */
data class WatchListBean(var type: Int = 0,var bean: FilmLibrary?)
