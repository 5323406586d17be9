/*
 * Unstarted: nothing in the app constructs or calls LoadTracks, and it reads viewModelLazy, tracksLiveData and reportUserPrivacy, which stand
 * nowhere in the tree. It waits here, out of the build, until a screen starts it.
 */
package com.nornelix.daqiandy.ui.filmdetail.fragment

import com.nornelix.base.Success
import com.nornelix.daqiandy.bean.MovieResult

suspend fun loadTracks(outer: FilmDetailViewModel) {
    outer.viewModelLazy.value.run {
        val result = (reportUserPrivacy(outer.episodeId) as? Success<*>)?.data as List<MovieResult.Track>?
        if (result != null) {
            outer.tracksLiveData.postValue(result as ArrayList<MovieResult.Track>)
        }
    }
}
