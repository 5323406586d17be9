package com.nornelix.daqiandy.ui.language.frg

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.nornelix.base.base.BaseViewModel
import com.nornelix.base.bean.User
import com.nornelix.daqiandy.app.DqApplication
import com.nornelix.daqiandy.bean.FilmLanguageItem
import com.nornelix.daqiandy.bean.FilmLanguageItemBean
import com.nornelix.daqiandy.ui.language.FilmLanguageRepository
import com.nornelix.daqiandy.utils.RegionUtils
import app.support2.AppUtils

class LanguageViewModel : BaseViewModel() {

    private val repository by lazy { FilmLanguageRepository() }

    @set:JvmName("setPageLoaded")
    var loaded = false

    var languageId = 0L

    val firstPageData = MutableLiveData<MutableList<FilmLanguageItem>>()

    val latestPageData = MutableLiveData<MutableList<FilmLanguageItem>>()

    /**
     * Must be assigned before loadData runs, or the lateinit read in launch throws.
     */
    lateinit var viewLifecycleOwner: LifecycleOwner

    var pageNum = 1

    var pageSize = 1

    var tabIndex = DEFAULT_TAB

    val tagsData = MutableLiveData<Boolean>()

    val trailerData = MutableLiveData<HashMap<String, Boolean>>()

    fun loadData(context: Context) {
        // refresh / load-more outcome, posted to the UI once the request completes
        var stateMap = HashMap<String, Boolean>()
        launch(viewLifecycleOwner, {
            // Tag mode sends tagId, an optional rating and movieType (taken from pageNum). The
            // other mode sends languageId instead.
            val result = if (RegionUtils.needChannel(DqApplication.instance!!)) {
                val map = hashMapOf("clientType" to "1")
                map["packageName"] = AppUtils.getPackageName(DqApplication.instance!!)
                map["orderType"] = if (tabIndex == 0) "1" else "2"
                map["packageName"] = AppUtils.getPackageName(DqApplication.instance!!)
                // The requested page comes from pageSize, with a fixed 12 items per page.
                map["page"] = pageSize.toString()
                map["size"] = "12"
                map["tagId"] = languageId.toString()
                map["mode"] = User.getUserPrivacyLockStatus().toString()
                val userPrivacyRating = User.getUserPrivacyRating()
                if (userPrivacyRating != null) {
                    map["rating"] = userPrivacyRating.toString()
                }
                map["appMarket"] = AppUtils.getMarketChannel(DqApplication.instance).toString()
                map["movieType"] = pageNum.toString()
                repository.fetchConfig(map)
            } else {
                val map = hashMapOf("clientType" to "1")
                map["languageId"] = languageId.toString()
                map["orderType"] = if (tabIndex == 0) "1" else "2"
                map["packageName"] = AppUtils.getPackageName(DqApplication.instance!!)
                map["page"] = pageSize.toString()
                map["size"] = "12"
                map["mode"] = User.getUserPrivacyLockStatus().toString()
                map["appMarket"] = AppUtils.getMarketChannel(DqApplication.instance).toString()
                repository.fetchByLanguage(map)
            }
            when (result) {
                is Success<*> -> {
                    val data = result.data as FilmLanguageItemBean?
                    // An empty or missing rows list posts nothing, so the shown list is unchanged,
                    // but the refresh or load-more state is still reported below.
                    if (data?.rows != null && data.rows!!.isNotEmpty()) {
                        val list = data.rows!! as MutableList<FilmLanguageItem>
                        // the first page replaces the list, later pages are appended
                        if (pageSize == 1) {
                            firstPageData.postValue(list)
                        } else {
                            latestPageData.postValue(list)
                        }
                    }
                    if (pageSize == 1) {
                        stateMap["STATE_REFRESH"] = true
                    } else {
                        stateMap["STATE_MORE"] = true
                    }
                    val pages = data?.pages ?: 0
                    val page = data?.page ?: 0
                    // When either count is missing it defaults to 0, so 0 <= 0 reports no more
                    // pages. For example, pages 3 and page 3 also gives true.
                    if (pages <= page) {
                        tagsData.postValue(true)
                    } else {
                        tagsData.postValue(false)
                    }
                    // This is set only on success, so onResume keeps retrying until a load
                    // succeeds.
                    loaded = true
                }
                is ErrorResult -> {
                    toastCenterStr.postValue(result.exception.errorMsg)
                    if (pageSize != 1) {
                        // Undoes the increment made by onLoadMore, so the next attempt requests
                        // the same page again.
                        pageSize--
                        stateMap["STATE_MORE"] = false
                    } else {
                        stateMap["STATE_REFRESH"] = false
                    }
                }
            }
        }, {
            // Same rollback as the error result, so a failed load-more can be retried on the same
            // page.
            toastCenterStr.postValue(it.errorMsg)
            if (pageSize != 1) {
                pageSize--
                stateMap["STATE_MORE"] = false
            } else {
                stateMap["STATE_REFRESH"] = false
            }
        }, {
            trailerData.postValue(stateMap)
        })
    }

    companion object {
        const val DEFAULT_TAB = 0
    }
}
