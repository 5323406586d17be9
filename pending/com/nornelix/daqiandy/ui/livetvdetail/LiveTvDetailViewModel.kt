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

class LiveTvDetailViewModel : BaseViewModel() {
    companion object {
        const val DEFAULT_STATE = 0
    }

    val liveTvService by lazy { LiveTvDetailRequester() }
    private val cacheLazy by lazy(ProviderFactory(21))
    private val providerLazy by lazy(ProviderFactory(22))
    private val apiLazy by lazy(ProviderFactory(23))
    val sourceLazy by lazy(ProviderFactory(24))


    val channelLiveData = MutableLiveData<LiveTvChannelDetailBean>()
    val categoryLiveData = MutableLiveData<List<Channel>>()

    var channelDetail: LiveTvChannelDetailBean? = null
    var lastChannelId: Long = 0
    var hasPlayed = false

    var isFirstLoad = true

    val loadingLiveData = MutableLiveData<Boolean>()

    val errorLiveData = MutableLiveData<ApiException>()

    val toastLiveData = MutableLiveData<String>()

    fun loadChannel(channelId: Long, context: Context) {
        launch({
            val map = HashMap<String, Any?>()
            map["id"] = channelId
            // The safe cast turns a result of another type into null, which leaves channelDetail
            // and channelLiveData unchanged.
            val detail = liveTvService.requestChannels(map) as? LiveTvChannelDetailBean
            if (detail != null) {
                channelDetail = detail
                channelLiveData.postValue(detail)
            }
        }, {
            // Failures are reported only through errorLiveData.
            errorLiveData.postValue(it)
        }, {})
    }

    fun openCategory(context: Context) {
        // Opening a category needs a category id; without one, only the tracking event is sent.
        channelDetail?.categoryId?.let {
            ChannelActivity.start(
                context,
                channelDetail?.categoryName.orEmpty(),
                it.toLong(),
            )
        }
        // Sent whether or not a category was opened.
        EventTracker.trackLiveTvPlayerEvent(1, channelDetail?.categoryName.orEmpty())
    }

    fun openChannel(context: Context, channel: Channel) {
        // A channel without an id opens nothing but is still tracked.
        channel.id?.let {
            LiveTvVideoDetailActivity.start(it.toLong(), context)
        }
        EventTracker.trackLiveTvPlayerEvent(2, null)
    }


}
