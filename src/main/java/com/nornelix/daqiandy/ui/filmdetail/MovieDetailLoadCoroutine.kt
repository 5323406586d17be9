/*
 * Loads one movie's detail in two stages. First, a cached copy stored under a key built from the
 * request URL is posted so the screen can show it at once. Then the repository is queried, and a
 * fresh result replaces the cached copy and refreshes the cache. The shared hasMovieData flag
 * records whether either stage produced a movie, so the failure paths post true on trackLiveData
 * only when nothing was shown.
 */
package com.nornelix.daqiandy.ui.filmdetail

import android.content.Intent
import android.net.Uri
import com.nornelix.base.ApiResult
import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.nornelix.daqiandy.app.AppContextHelper
import com.nornelix.daqiandy.bean.MovieResult
import com.nornelix.daqiandy.config.ConfigKeys
import com.nornelix.daqiandy.utils.NetCacheManager
import kotlin.jvm.internal.Ref
import app.support2.AppUtils

/**
 * Loads the movie detail, first from the cache and then from the network.
 * */
internal class MovieDetailLoadCoroutine(
    private val viewModel: VideoContentViewModel,
    private val intent: Intent?,
    private val movieId: String,
    private val hasMovieData: Ref.BooleanRef,
) {

    /**
     * Runs before any request, so the season history is saved even when both the cache and the
     * network yield nothing.
     */
    suspend fun run() {
        viewModel.saveSeasonHistory(intent)
        val requestMap: HashMap<String, String> = hashMapOf("clientType" to "1").apply {
            put("movieId", movieId)
            put("packageName", AppUtils.getPackageName(AppContextHelper.getApp()).orEmpty())
            ConfigKeys.getContentLang()?.let {
                put("contentLang", it)
            }
        }
        val apiUrl: String = "film-api/v2.1.2/movie"
        // The cache key is the request URL with all parameters appended
        val cacheKey: String = Uri.parse(apiUrl).buildUpon().run {
            for (apiKey in requestMap.keys) {
                appendQueryParameter(apiKey, requestMap[apiKey].toString())
            }
            toString()
        }
        (NetCacheManager.getCachedObject(cacheKey,
            MovieResult.MovieBean::class.java) as MovieResult.MovieBean?)?.let { cachedMovie ->
            hasMovieData.element = true
            viewModel.movie = cachedMovie
            viewModel.movieLiveData.postValue(cachedMovie)
            viewModel.errorLiveData2.postValue(false)
            viewModel.trackLiveData.postValue(false)
            viewModel.updateHasMultipleEpisodes()
        }
        val response: ApiResult<MovieResult.MovieBean?> = viewModel.filmRepository.getMovieDetail(requestMap)
        if (response is Success<MovieResult.MovieBean?>) {
            // A success with null data ends the load without touching the cache, and trackLiveData
            // gets true only if the cache also missed.
            val movie = response.data ?: run {
                viewModel.trackLiveData.postValue(!hasMovieData.element)
                return
            }
            hasMovieData.element = true
            viewModel.applyMovieDetail(movie)
            // Saved under the same key used for the lookup, so the next load with identical
            // parameters finds this copy.
            NetCacheManager.saveCache(movie, cacheKey)
        } else if (response is ErrorResult) {
            val error = response.exception
            androidx.media3.exoplayer.f_2.u("loadProjectTree: ResState.===", error)
            viewModel.toastStr.postValue(error.msg)
            // Example: a cache hit followed by a network error posts false here and leaves the
            // cached movie on screen.
            viewModel.trackLiveData.postValue(!hasMovieData.element)
        }
    }
}
