/*
 * Fetches a film ranking's tag and then its ranked list, sending the same user and device filters
 * with each request. Each load builds a string parameter map from the privacy lock, optional
 * rating, content-safe mode, market channel and content language. It then calls the repository
 * inside launch and posts the outcome to LiveData fields for observers. Server error messages go
 * to toastStr.
 */
package com.nornelix.daqiandy.ui.filmrank

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import app.logging2.AppHelper
import app.support2.AppUtils
import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.nornelix.base.base.BaseViewModel
import com.nornelix.base.bean.User
import com.nornelix.daqiandy.app.AppContextHelper
import com.nornelix.daqiandy.bean.FilmTag
import com.nornelix.daqiandy.config.ConfigKeys
import com.nornelix.daqiandy.bean.FilmTagRankBean
import com.nornelix.daqiandy.devicefeature.PhoneDataFeatureManager2
import com.nornelix.daqiandy.ui.filmdetail.fragment.ProviderFactory
import java.util.HashMap

class FilmRankViewModel : BaseViewModel() {
    /**
     * The repository is built lazily, so the factory runs only on the first request, and the cast
     * fails at that moment if the factory returns another type.
     */
    private val filmService by lazy { ProviderFactory(24).invoke() as FilmRankRepository }
    val filmListLiveData = MutableLiveData<List<FilmTagRankBean>>()
    val loadCompleteLiveData = MutableLiveData<Boolean>()
    val filmTagLiveData = MutableLiveData<FilmTag>()
    /**
     * This is set only to true, on every tag path that yields no tag. Nothing here resets it to
     * false.
     */
    val loadFailedLiveData = MutableLiveData<Boolean>()
    var currentIndex = 0
    var pageNumber = 1
    var currentTagId = 0L

    /**
     * A tagId of zero or below leaves the tagId key out of the request.
     */
    fun loadFilmTag(movieType: Int, rankType: Int, tagId: Long) {
        var param = HashMap<String, String>()
        param["clientType"] = "1"
        param["movieType"] = movieType.toString()
        if (tagId > 0) {
            param["tagId"] = tagId.toString()
        }
        param["mode"] = User.getUserPrivacyLockStatus().toString()
        // Optional filters are added only when non-null, so a missing value drops its key rather
        // than sending the text "null".
        User.getUserPrivacyRating()?.let {
            param["rating"] = it.toString()
        }
        PhoneDataFeatureManager2.getInstance().getContentSafeMode()?.let {
            param["secure"] = it.toString()
        }

        param["appMarket"] = AppUtils.getMarketChannel(AppContextHelper.getApp()).toString()
        param["rankType"] = rankType.toString()

        ConfigKeys.getContentLang()?.let { param["contentLang"] = it }

        launch({
            var result = filmService.requestRank(param)
            when (result) {
                is Success -> {
                    val tag = result.data
                    // A Success whose data is null counts as a failure, just like an ErrorResult.
                    if (tag != null) {
                        filmTagLiveData.postValue(tag)
                    } else {
                        loadFailedLiveData.postValue(true)
                    }
                }

                is ErrorResult -> {
                    toastStr.postValue(result.exception.msg)
                    loadFailedLiveData.postValue(true)
                }
            }
        }, {
            // This failure block posts the same loading signal as an error result, so every path
            // that yields no tag ends with loadFailedLiveData set to true.
            loadFailedLiveData.postValue(true)
        }, { })
    }

    /**
     * Unlike loadFilmTag, this always sends tagId, even when it is 0. The owner is passed through
     * to launch.
     */
    fun loadFilmList(owner: LifecycleOwner, tagId: Long, movieType: Int,  rankType: Int) {
        var param = HashMap<String, String>()
        param["tagId"] = tagId.toString()
        param["movieType"] = movieType.toString()
        param["clientType"] = "1"
        param["mode"] = User.getUserPrivacyLockStatus().toString()
        User.getUserPrivacyRating()?.let {
            param["rating"] = it.toString()
        }
        PhoneDataFeatureManager2.getInstance().getContentSafeMode()?.let {
            param["secure"] = it.toString()
        }

        param["appMarket"] = AppUtils.getMarketChannel(AppContextHelper.getApp()).toString()
        param["rankType"] = rankType.toString()
        ConfigKeys.getContentLang()?.let { param["contentLang"] = it }
        AppHelper.logDebugXLog("rankType:$rankType" + "---movieType:$movieType" + "---tagId:$tagId")
        launch(owner, {
            var result = filmService.requestRankList(param)
            when (result) {
                is Success -> result.data?.let {
                    filmListLiveData.postValue(it)
                }
                is ErrorResult -> {
                    toastStr.postValue(result.exception.msg)
                }
            }
        }, { }, {
            // Completion is signalled from the last block given to launch, not from a result
            // branch. It is therefore not tied to whether the response was a Success or an
            // ErrorResult.
            loadCompleteLiveData.postValue(true)
        })
    }

    companion object {
        const val DEFAULT_MOVIE_TYPE = 0
    }
}
