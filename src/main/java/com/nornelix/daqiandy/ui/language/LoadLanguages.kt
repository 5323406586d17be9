/*
 * Loads the language list in a view-model coroutine and uses the region check to choose between
 * two repository calls. A Success with data replaces the cached languages list and posts it to
 * languagesLiveData. A Success with null data posts nothing. An ErrorResult or a thrown
 * ApiException posts its message as a toast and sets selectedLanguage to true, which the activity
 * treats as the signal to show its empty view.
 */
package com.nornelix.daqiandy.ui.language

import apierror.ApiException
import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.nornelix.daqiandy.app.AppContextHelper
import com.nornelix.daqiandy.bean.FilmLanguageBean
import com.nornelix.daqiandy.utils.RegionUtils
import app.support2.AppUtils

fun LanguageViewModel.requestLanguageList() {
    launch({
        // The channel parameter is only sent when the region check passes
        val result = if (RegionUtils.needChannel(AppContextHelper.getContext())) {
            val map = HashMap<String, String>()
            map["clientType"] = "1"
            map["channel"] = AppUtils.getUmengChannel(AppContextHelper.getContext()).orEmpty()
            map["packageName"] = AppUtils.getPackageName(AppContextHelper.getContext())
            homeRepository.submitParams(map)
        } else {
            val map = HashMap<String, String>()
            map["clientType"] = "1"
            map["packageName"] = AppUtils.getPackageName(AppContextHelper.getContext())
            homeRepository.postParams(map)
        }
        if (result is Success<*>) {
            result.data?.let {
                languages.clear()
                languages.addAll(it as List<FilmLanguageBean>)
                languagesLiveData.postValue(languages)
            }
        } else if (result is ErrorResult) {
            toastCenterStr.postValue(result.exception.errorMsg)
            selectedLanguage.postValue(true)
        }
    }, { apiException: ApiException ->
        toastCenterStr.postValue(apiException.errorMsg)
        selectedLanguage.postValue(true)
    }, {})
}
