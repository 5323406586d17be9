/*
 * Loads the first film row for the current language tab and publishes it through the view model.
 * Region decides the request: regions that need a channel call fetchConfig with tag, privacy mode,
 * optional rating, market and movie type, and other regions call fetchByLanguage with the item id
 * as languageId. Both requests ask for page 1 with size 1. A success publishes its rows only when
 * there are any and marks the view model as loaded, and an error posts its message as a toast.
 */
package com.nornelix.daqiandy.ui.language.frg

import androidx.media3.exoplayer.f_2
import app.support2.AppUtils
import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.nornelix.base.bean.User
import com.nornelix.daqiandy.app.AppContextHelper
import com.nornelix.daqiandy.bean.FilmLanguageItem
import com.nornelix.daqiandy.bean.FilmLanguageItemBean
import com.nornelix.daqiandy.utils.RegionUtils

class LoadLanguageItems(
    private val viewModel: FilmLanguageViewModel
) {
    suspend fun run() {
        val result = if (RegionUtils.needChannel(AppContextHelper.getApp())) {
            viewModel.repository.fetchConfig(
                f_2.m("clientType", "1").apply {
                put("packageName", AppUtils.getPackageName(AppContextHelper.getApp()))
                put("orderType", "1")
                put("packageName", AppUtils.getPackageName(AppContextHelper.getApp()))
                put("page", "1")
                put("size", "1")
                put("tagId", viewModel.itemId.toString() + "")
                put("mode", User.getUserPrivacyLockStatus().toString() + "")
                // The rating entry is added only when the user has a non-null privacy rating.
                User.getUserPrivacyRating()?.let { f_2.q(it, this, "rating") }
                put("appMarket", AppUtils.getMarketChannel(AppContextHelper.getApp()).toString() + "")
                put("movieType", viewModel.tagId.toString() + "")
            })
        } else {
            viewModel.repository.fetchByLanguage(
                f_2.m("clientType", "1").apply {
                    put("languageId", viewModel.itemId.toString() + "")
                    put("orderType", "1")
                    put("packageName", AppUtils.getPackageName(AppContextHelper.getApp()))
                    put("page", "1")
                    put("size", "1")
                })
        }
        // Only ErrorResult leaves loaded unchanged, and results that are neither Success nor
        // ErrorResult are ignored.
        when (result) {
            is Success<*> -> {
                val data = result.data as FilmLanguageItemBean?
                val rows = data?.rows
                if (rows != null && rows.isNotEmpty()) {
                    viewModel.rowsLiveData.postValue(rows as MutableList<FilmLanguageItem>)
                }
                // This is set even when rows are null or empty, so an empty result still counts as
                // loaded.
                viewModel.loaded = true
            }
            is ErrorResult -> {
                viewModel.toastCenterStr.postValue(result.exception.msg)
            }
            else -> {
            }
        }
    }
}
