package com.nornelix.daqiandy.ui.filmdetail

/**
 * The film detail repository under the name the factories build it by: its requests are the ones
 * FilmDetailViewModel (a BaseRepository despite its name) holds.
 */
class FilmDetailRepository : FilmDetailViewModel()
