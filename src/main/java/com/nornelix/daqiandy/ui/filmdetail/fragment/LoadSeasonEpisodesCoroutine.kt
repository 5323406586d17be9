/*
 * Loads a movie's episode list for this device and channel, orders it by the stored resort flag,
 * and posts it to seasonBodyLiveData. On an error, it logs the exception and posts its message to
 * toastStr. A success with null data returns without posting anything. sortAsc is updated to match
 * the flag before the list is posted.
 */
package com.nornelix.daqiandy.ui.filmdetail.fragment

import androidx.media3.exoplayer.f_2
import com.bytedance.sdk.openadsdk.core.SharedHelpers
import com.nornelix.base.ApiResult
import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.nornelix.daqiandy.app.AppContextHelper
import com.nornelix.daqiandy.app.DqApplication
import com.nornelix.daqiandy.bean.SeasonEpisodeBean
import app.support2.AppUtils

suspend fun FilmDetailViewModel3.loadSeasonEpisodes(movieId:Long) {
        val deviceId = SharedHelpers.getPackageName(DqApplication.Companion)
        val channelId = AppUtils.getUmengChannel(AppContextHelper.getApp())

        // Null device or channel ids are sent as empty strings.
        when (val resState =  dataLazy.value.getEpisodes(movieId.toString(), channelId.orEmpty(), deviceId.orEmpty())) {
            is Success -> {
                val result  = resState.data
                if (result == null){
                    return
                }

                // sortAsc mirrors the stored resort flag. When it is set the episodes are
                // reversed, e.g. [1,2,3] becomes [3,2,1].
                val hasResort =  queryHasReSort(movieId)
                sortAsc = hasResort

                // Both branches copy the list into a new one, and a null episodes list stays null.
                if (hasResort) {
                    result.episodes = result.episodes?.reversed()?.toMutableList() as ArrayList<SeasonEpisodeBean>?
                } else {
                    result.episodes = result.episodes?.toMutableList() as ArrayList<SeasonEpisodeBean>?
                }

                seasonBodyLiveData.postValue(result)
            }

            is ErrorResult -> {
                val exception =  resState.exception
                f_2.u("ResState.===",exception)
                // postValue lets this run off the main thread; observers receive the message later
                // on the main thread.
                toastStr.postValue(exception.msg)
            }
            else -> {

            }
        }
    }
