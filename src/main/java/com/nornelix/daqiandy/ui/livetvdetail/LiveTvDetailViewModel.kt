/*
 * Holds the live TV detail screen's state, meaning the loaded detail, follow flag and LiveData
 * streams, and navigates to a channel or its category. Loads start in loadChannel, with success
 * and errors handled by ChannelDetailLoader and ChannelErrorToastHandler.
 */
package com.nornelix.daqiandy.ui.livetvdetail

import app.analytics.EventTracker
import android.content.Context
import androidx.lifecycle.MutableLiveData
import apierror.ApiException
import com.nornelix.base.base.BaseViewModel
import com.nornelix.daqiandy.bean.Channel
import com.nornelix.daqiandy.bean.LiveTvChannelDetailBean
import com.nornelix.daqiandy.ui.channel.ChannelActivity
import com.nornelix.daqiandy.ui.history.ProviderFactory
import com.nornelix.daqiandy.bean.AdsBean
import com.nornelix.daqiandy.bean.VideoBean
import com.nornelix.daqiandy.ui.homepage.HomeRepository
import com.nornelix.daqiandy.ui.livetv.LiveTvRepository
import com.nornelix.daqiandy.ui.sportlive.SportLiveRepository
import navigation.LiveTvNavigator

class LiveTvDetailViewModel : BaseViewModel() {
    companion object {
        const val DEFAULT_STATE = 0
    }

    /**
     * liveTvService and sourceLazy are Lazy objects, not delegates, so callers read them through
     * value.
     */
    val liveTvService = lazy { LiveTvDetailRequester() }
    val sportLiveRepository by lazy { ProviderFactory(21).invoke() as SportLiveRepository }
    /**
     * The ProviderFactory itself is the lazy initializer here, so the result is not cast.
     */
    private val providerLazy by lazy(ProviderFactory(22))
    val homeRepository by lazy { ProviderFactory(23).invoke() as HomeRepository }
    val sourceLazy = lazy { ProviderFactory(24).invoke() as LiveTvRepository }


    val channelLiveData = MutableLiveData<LiveTvChannelDetailBean>()
    /** A fresh play URL of the current video. */
    val categoryLiveData = MutableLiveData<VideoBean>()
    val adsLiveData = MutableLiveData<AdsBean>()

    var channelDetail: LiveTvChannelDetailBean? = null
    var lastChannelId: Long = 0
    var hasPlayed = false

    /** Whether the user follows the current channel. */
    var isAttention = false

    var isFirstLoad = true

    val attentionLiveData = MutableLiveData<Boolean>()

    /** The channel groups for the side panel. */
    val errorLiveData = MutableLiveData<List<Channel>>()

    val toastLiveData = MutableLiveData<String>()

    /**
     * The id is stored before launching, so lastChannelId holds the latest request even while an
     * earlier load runs.
     */
    fun loadChannel(channelId: Long, context: Context) {
        lastChannelId = channelId
        launch(ChannelDetailLoader(this, channelId, context), ChannelErrorToastHandler(this), {})
    }

    fun openCategory(context: Context) {
        // Navigation needs a category id, but the type 1 event is tracked either way, with a
        // missing name sent as an empty string.
        channelDetail?.categoryId?.let {
            ChannelActivity.start(
                context,
                channelDetail?.categoryName.orEmpty(),
                it.toLong(),
            )
        }
        EventTracker.trackLiveTvPlayerEvent(1, channelDetail?.categoryName.orEmpty())
    }

    fun openChannel(context: Context, channel: Channel) {
        // A channel without an id opens nothing, yet the type 2 event is still tracked.
        channel.id?.let {
            LiveTvNavigator.openDetail(it.toLong(), context)
        }
        EventTracker.trackLiveTvPlayerEvent(2, null)
    }


}
