/*
 * Loads one page of film-language rows for VipViewModel2. Page 1 replaces selectedIds and goes to
 * vipDataLiveData; later pages drop rows already in selectedIds and go to channelLiveData. The
 * outcome is written to the caller's stateMap under STATE_REFRESH or STATE_MORE, and pendingAction
 * says whether the last page was reached. LanguagePageContinuation runs this as a suspend lambda
 * on the map held by a Ref.ObjectRef.
 */
package com.nornelix.daqiandy.ui.vip

import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.nornelix.base.bean.User
import com.nornelix.daqiandy.app.AppContextHelper
import com.nornelix.daqiandy.bean.FilmLanguageItem
import com.nornelix.daqiandy.bean.FilmLanguageItemBean
import com.nornelix.daqiandy.config.ConfigKeys
import app.support2.AppUtils
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref

private suspend fun VipViewModel2.languagePageContinuation(stateMap: HashMap<String, Boolean>) {
        val params = HashMap<String, String>().apply {
            put("clientType", "1")
            put("packageName", AppUtils.getPackageName(AppContextHelper.getApp()))
            // Requests the page in pageNumber at a fixed size of 12.
            put("page", "$pageNumber")
            put("size", "12")
            put("mode", User.getUserPrivacyLockStatus().toString())
            // rating is added only when userPrivacyRating is non-null.
            User.userPrivacyRating?.toInt()?.let { (put("rating", it.toString())) }
            put("appMarket", AppUtils.getMarketChannel(AppContextHelper.getApp()).toString())
            ConfigKeys.getContentLang()?.let {
                put("contentLang", it)
            }
        }
        when (val rawData = dataSourceLazy.value.fetchSettings(params)) {
            is Success<FilmLanguageItemBean?> -> {
                // Null or empty rows post nothing, yet the state and end flag below are still set.
                rawData.data?.rows?.takeIf { it.isNotEmpty() }?.let {
                    val filmLanguageResultData = it.toMutableList()
                    if (pageNumber == 1) {
                        selectedIds.clear()
                        selectedIds.addAll(filmLanguageResultData)
                        vipDataLiveData.postValue(filmLanguageResultData)
                    } else {
                        val changeData = mutableListOf<FilmLanguageItem>()
                        filmLanguageResultData.forEach {
                            // Matching relies on FilmLanguageItem equality, so a row repeated from
                            // an earlier page is not posted again.
                            if (!selectedIds.contains(it)) {
                                changeData.add(it)
                            }
                        }
                        selectedIds.addAll(changeData)
                        channelLiveData.postValue(changeData)
                    }
                }
                if (pageNumber == 1) {
                    stateMap["STATE_REFRESH"] = true
                } else {
                    stateMap["STATE_MORE"] = true
                }
                // True means there is no further page: pages 3 with page 3 gives true, page 2
                // gives false, and missing data compares 0 with 0, giving true.
                if ((rawData.data?.pages ?: 0) <= (rawData.data?.page ?: 0)) {
                    pendingAction.postValue(true)
                } else {
                    pendingAction.postValue(false)
                }
            }

            is ErrorResult -> {
                toastCenterStr.postValue(rawData.exception.msg)
                if (pageNumber == 1) {
                    stateMap["STATE_REFRESH"] = false
                } else {
                    // Rolls back the page counter, so a failed page 3 leaves pageNumber at 2; a
                    // failed page 1 is left as is.
                    pageNumber--
                    stateMap["STATE_MORE"] = false
                }
            }
        }
}

/** Loads the page of film languages that pageNumber names, recording the outcome in [stateMap]. */
class LanguagePageContinuation(
    private val viewModel: VipViewModel2,
    private val stateMap: Ref.ObjectRef<HashMap<String, Boolean>>,
    completion: Continuation<*>?,
) : suspend () -> Unit {
    override suspend fun invoke() {
        viewModel.languagePageContinuation(stateMap.element)
    }
}
