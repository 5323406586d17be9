/*
 * Loads one page of channels for a category through LiveTvRepository and publishes the outcome
 * through LiveData. loadChannels reads page, pageSize and refresh to build the request and to
 * decide whether to replace or extend the shared channels list. A refresh posts the whole
 * accumulated list to channelListLiveData, while a load-more posts only the new page to
 * appendedChannelsLiveData. Each call ends by posting a state map, and a successful response also
 * posts a has-more flag.
 */
package com.nornelix.daqiandy.ui.channel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.nornelix.base.base.BaseViewModel
import com.nornelix.base.bean.User
import com.nornelix.daqiandy.app.DqApplication
import com.nornelix.daqiandy.bean.Channel
import com.nornelix.daqiandy.bean.LiveTvChannelBean
import com.nornelix.daqiandy.ui.livetv.LiveTvRepository
import app.support2.AppUtils
import java.util.HashMap

class ChannelViewModel : BaseViewModel() {


    private val repository: LiveTvRepository by lazy { LiveTvRepository() }


    /**
     * Holds at most one key per load: STATE_REFRESH when refresh was true, STATE_MORE otherwise,
     * mapped to whether that load succeeded.
     */
    val stateLiveData = MutableLiveData<MutableMap<String, Boolean>>()
    val hasMoreLiveData = MutableLiveData<Boolean>()

    val channelListLiveData = MutableLiveData<MutableList<Channel>>()

    val appendedChannelsLiveData = MutableLiveData<MutableList<Channel>>()

    /**
     * Accumulates every page since the last refresh: a refresh replaces its contents and a
     * load-more appends to it.
     */
    val channels: MutableList<Channel> = java.util.ArrayList<Channel>()
    /**
     * Page number sent to the server; this class only ever lowers it, after an empty or failed
     * load-more.
     */
    var page: Int = 1
    val pageSize: Int = 20
    var refresh: Boolean = true
    var categoryId: Long = 0



    fun loadChannels(categoryId: Long, context: Context) {
        // Created for each call and shared by all three blocks passed to launch, so the last block
        // posts whatever the success or error path recorded.
        var stateMap: MutableMap<String, Boolean> = HashMap()
        launch({
            val params = HashMap<String, String>()
            params["clientType"] = "1"
            params["categoryId"] = categoryId.toString()
            params["packageName"] = AppUtils.getPackageName(context)
            params["page"] = page.toString()
            params["size"] = pageSize.toString()
            params["mode"] = User.getUserPrivacyLockStatus().toString()
            params["appMarket"] = AppUtils.getMarketChannel(DqApplication.getContext()).toString()
            val rating = User.getUserPrivacyRating()
            // rating is sent only when present, as a whole-number string.
            rating?.let {
                params["rating"] = it.toInt().toString()
            }

            when (val event = repository.queryAttentionList(params)) {
                is Success -> {
                    val data: LiveTvChannelBean? = event.data
                    if (data?.rows != null && data.rows!!.isNotEmpty()) {
                        val list = data.rows as MutableList<Channel>
                        if (refresh) {
                            channels.clear()
                            channels.addAll(list)
                            // The channels list itself is posted, so observers receive the same
                            // instance that later load-more pages keep appending to.
                            channelListLiveData.postValue(channels)
                        } else {
                            channels.addAll(list)
                            appendedChannelsLiveData.postValue(list)
                        }
                    }
                    // An empty page on load-more keeps the page counter where it was
                    if (data?.rows == null || data.rows!!.isEmpty()) {
                        if (!refresh) {
                            page--
                        }
                    }
                    if (refresh) {
                        stateMap["STATE_REFRESH"] = true
                    } else {
                        stateMap["STATE_MORE"] = true
                    }
                    val pages = data?.pages ?: 0
                    val currentPage = data?.page ?: 0
                    // Example: pages 5 and page 2 give true; pages 5 and page 5, or missing data
                    // (0 > 0), give false.
                    if (pages > currentPage) {
                        hasMoreLiveData.postValue(true)
                    } else {
                        hasMoreLiveData.postValue(false)
                    }
                }

                is ErrorResult -> {
                    // A server-side failure shows its message and, on load-more, steps page back
                    // by one, as an empty page does.
                    toastStr.postValue(event.exception.msg)
                    if (!refresh) {
                        page--
                        stateMap["STATE_MORE"] = false
                    } else {
                        stateMap["STATE_REFRESH"] = false
                    }
                }
            }
        }, {
            // Failures reported to this block are handled the same way as ErrorResult.
            toastStr.postValue(it.msg)
            if (!refresh) {
                page--
                stateMap["STATE_MORE"] = false
            } else {
                stateMap["STATE_REFRESH"] = false
            }
        }, {
            // Publishes the state map assembled by the blocks above.
            stateLiveData.postValue(stateMap)
        })
    }
}
