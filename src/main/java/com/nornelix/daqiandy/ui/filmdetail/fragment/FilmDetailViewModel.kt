package com.nornelix.daqiandy.ui.filmdetail.fragment

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import com.bytedance.sdk.openadsdk.core.SharedHelpers
import com.nornelix.base.base.BaseViewModel
import com.nornelix.base.dialog.DelegatingObserver
import com.nornelix.daqiandy.ui.download.RequestCodeCallback
import app.support2.LiveEventBus2
import com.nornelix.daqiandy.widgets.ToggleState
import lazyinit.LazyFactory
import app.login.LoginViewModel

class FilmDetailViewModel : BaseViewModel() {
    var episodeId: Long = 0L
    companion object {
        /** Read by the callbacks built for this class (RequestCodeCallback, DeviceClickListener, MainThreadExecutor) before they touch it. */
        const val clinitMarker = 0
        const val DEFAULT_TYPE = 0
        const val DEFAULT_CODE = 0
    }


    val repositoryLazy = LazyFactory.create { com.nornelix.daqiandy.ui.filmdetail.FilmDetailViewModel() }

    val chartRepositoryLazy = LazyFactory.create { com.nornelix.daqiandy.ui.filmrank.FilmRankRepository() }


    /**
     * If logged in, action runs at once. Otherwise a "login_success" observer bound to the
     * activity's lifecycle waits, and the login dialog is shown.
     */
    fun requireLogin(activity: FragmentActivity, action: () -> Unit) {
        if (isLogin()) {
            action()
        } else {
            val random: Int = SharedHelpers.atLeast(System.currentTimeMillis().toInt(), 1)
            LiveEventBus2.instance.get("login_success")
                .observe(activity, DelegatingObserver(RequestCodeCallback(random, action, 5)))

            // The same request code goes to the observer and the dialog, pairing the callback with
            // this request.
            LoginViewModel.showLoginDialog(activity, random)
        }
    }


    fun loadEpisode(filmId: Long, episodeId: String) {
        launch(
             { saveSeasonHistory(filmId, episodeId) },
             { },
             { }
        )
    }

    /** The movie id that bindMovie keeps in episodeId, as the episode and category clicks report it. */
    val movieId: Long get() = episodeId

    /** An episode picked on the detail page: its season history is saved (loadEpisode). */
    fun selectEpisode(movieId: Long, episodeId: String) = loadEpisode(movieId, episodeId)

    val resultLiveData: MutableLiveData<Any?> = MutableLiveData<Any?>()
    val dataLiveData: MutableLiveData<Any?> = MutableLiveData<Any?>()

    init {
        MutableLiveData<Any?>()
        MutableLiveData(ToggleState())
    }

    val listLiveData: MutableLiveData<Any?> = MutableLiveData<Any?>()

    // Values the detail fragment shows: the season history as (reversed, episode id), the saved
    // history entity, (scroll to current, entity), similar films, and the follow and login state.
    val episodeLiveData: MutableLiveData<Any?> = MutableLiveData<Any?>()
    val seasonLiveData: MutableLiveData<Any?> = MutableLiveData<Any?>()
    val downloadLiveData: MutableLiveData<Any?> = MutableLiveData<Any?>()
    val collectLiveData: MutableLiveData<Any?> = MutableLiveData<Any?>()
    val reserveLiveData: MutableLiveData<Any?> = MutableLiveData<Any?>()
    val followLiveData: MutableLiveData<Any?> = MutableLiveData<Any?>()
    val similarLiveData: MutableLiveData<Any?> = MutableLiveData<Any?>()

    suspend fun getMovieSeason(movieId: Long) = SeasonHistoryLoader(movieId, this)

    init {
        MutableLiveData<Any?>()
    }

    val statusLiveData: MutableLiveData<Any?> = MutableLiveData<Any?>()
    val eventLiveData: MutableLiveData<Any?> = MutableLiveData<Any?>()
    val messageLiveData: MutableLiveData<Any?> = MutableLiveData<Any?>()
    val refreshLiveData: MutableLiveData<Any?> = MutableLiveData<Any?>()
}
