/*
 * Drives a film worker's topic screen: it toggles whether the worker is collected and pages
 * through the worker's works, publishing every outcome through LiveData. requestFastCollection
 * sets isRefresh and page, then calls loadWorks, which builds the query from user and device
 * settings, merges rows into the shared works list and posts either the whole list or an appended
 * slice. Collection toggles change collectionState and its LiveData before the request and restore
 * them in the failure block, also announcing the change on the collection_cancel bus key. The
 * companion reports banner clicks to the data platform.
 */
package com.nornelix.daqiandy.ui.charactertopic

import app.analytics.EventTracker
import androidx.lifecycle.MutableLiveData
import androidx.media3.exoplayer.f_2
import com.bytedance.sdk.openadsdk.core.SharedHelpers
import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.nornelix.base.base.BaseViewModel
import com.nornelix.base.bean.User
import com.nornelix.daqiandy.app.AppContextHelper
import com.nornelix.daqiandy.app.DqApplication
import com.nornelix.daqiandy.bean.BannerBean
import com.nornelix.daqiandy.bean.FilmWorkerInfoBean
import com.nornelix.daqiandy.bean.FilmWorkerWorkBean
import com.nornelix.daqiandy.bean.RecycleViewLoadDataBean
import com.nornelix.daqiandy.bean.WorksBean
import com.nornelix.daqiandy.config.ConfigKeys
import com.nornelix.daqiandy.dataplatform.DataPlatformManager
import com.nornelix.daqiandy.devicefeature.PhoneDataFeatureManager2
import com.nornelix.daqiandy.requestBody.CollectionStateBody
import com.nornelix.daqiandy.ui.collection.CollectionRepository
import com.hugewaves.vidiwave.R
import app.login.LoginViewModel
import org.slf4j.helpers.IntentHelpers
import app.support2.AppUtils
import app.support2.LiveEventBus2
import com.nornelix.daqiandy.bean.AdsBean
import com.nornelix.daqiandy.ui.homepage.HomeRepository

class CharacterTopicViewModel : BaseViewModel() {

    /**
     * Created on first access; serves the worker info and works requests.
     */
    val repository by lazy { CharacterTopicRepository() }

    /**
     * dataSource and collectionRepository are two separate lazy CollectionRepository instances,
     * each built on first use.
     */
    val dataSource by lazy { CollectionRepository() }

    val collectionRepository by lazy { CollectionRepository() }

    val pendingLiveData = MutableLiveData<FilmWorkerInfoBean>()

    val worksLiveData = MutableLiveData<ArrayList<WorksBean>>()
    /**
     * Carries the outcome of the latest loadWorks call, keyed by STATE_REFRESH or STATE_MORE: true
     * on success, false on failure.
     */
    val stateLiveData = MutableLiveData<HashMap<String, Boolean>>()
    val collectionStateLiveData = MutableLiveData<Int>() // 0 未收藏 1 已收藏

    // 分页刷新
    val loadDataLiveData = MutableLiveData<RecycleViewLoadDataBean<MutableList<WorksBean>>>()
    /**
     * Posted through SharedHelpers, and only when the server total changes.
     */
    val totalLiveData = MutableLiveData<Int>()

    val resultLiveData = MutableLiveData<Boolean>()
    /**
     * True once the server's page number has reached its page count; see loadWorks.
     */
    val hasMoreLiveData = MutableLiveData<Boolean>()

    /** The banner ad that LoadBannerAdTask found for this page. */
    val toastLiveData = MutableLiveData<AdsBean>()

    /** Serves the banner ad's config. */
    val lazyState = lazy { HomeRepository() }

    /**
     * workerId and collectionTag make up the CollectionStateBody sent on each toggle; workerId
     * also selects the works list.
     */
    var workerId = 0L
    var collectionTag = ""
    var workerInfo: FilmWorkerInfoBean? = null
    /**
     * Mirrors collectionStateLiveData so getCharactersCollection can read the current state at
     * once; 0 means not collected, 1 collected.
     */
    var collectionState = 0
    /**
     * Last total posted to totalLiveData; starts at 0.
     */
    var totalCount = 0
    /**
     * page and isRefresh are set by requestFastCollection before each loadWorks call and read
     * inside it.
     */
    var page: Int = 1
    var isRefresh = true
    /**
     * Holds every loaded row; a refresh clears it and a load-more appends to it.
     */
    val works = ArrayList<WorksBean>()

    /**
     * States other than 0 and 1 are ignored. The collection_cancel bus key gets true when the
     * worker becomes uncollected and false when collected.
     */
    fun updateCollectState(state: Int) {
        when (state) {
            0 -> {
                collectionState = 0
                collectionStateLiveData.postValue(0)
                LiveEventBus2.get("collection_cancel").postValue(true)
            }

            1 -> {
                collectionState = 1
                collectionStateLiveData.postValue(1)
                LiveEventBus2.get("collection_cancel").postValue(false)
            }

            else -> {}
        }
    }

    /**
     * A logged-out user is asked to log in and nothing else happens. Otherwise the state flips
     * before the request and the failure block flips it back, so a failed add returns to 0 and a
     * failed removal to 1.
     */
    fun getCharactersCollection(activity: CharacterTopicActivity) {
        if (!isLogin()) {
            LoginViewModel.showLoginDialog(activity, null)
            return
        }
        EventTracker.reportCollectionClick(1)
        if (collectionState == 0) {
            // The add tip is shown before the request finishes and stays shown if it fails.
            toastCenterStr.postValue(activity.getString(R.string.add_collection_tip))
            updateCollectState(1)
            val body = CollectionStateBody(workerId, collectionTag)
            launch({
                collectionStateUpdate(body)
            }, {
                updateCollectState(0)
            }, {
            }, false)
        } else {
            // Removal sends the same body through SubmitCollectionStateTask instead of
            // collectionStateUpdate.
            updateCollectState(0)
            val body = CollectionStateBody(workerId, collectionTag)
            launch({
                SubmitCollectionStateTask(this, body).invoke()
            }, {
                updateCollectState(1)
            }, {
            }, false)
        }
    }

    /**
     * Requests one page of ten works for workerId, using the page and isRefresh chosen by
     * requestFastCollection; rating and contentLang are sent only when non-null.
     */
    fun loadWorks() {
        val param = HashMap<String, String>()
        param["movieWorkerId"] = workerId.toString()
        param["page"] = page.toString()
        param["size"] = "10"
        param["clientType"] = "1"
        f_2.n(DqApplication.Companion, param, "packageName")
        param["mode"] = User.getUserPrivacyLockStatus().toString()
        val userPrivacyRating = User.getUserPrivacyRating()
        if (userPrivacyRating != null) {
            param["rating"] = userPrivacyRating.toString()
        }
        val contentLang = ConfigKeys.contentLang()
        if (contentLang != null) {
            param["contentLang"] = contentLang
        }
        val value = PhoneDataFeatureManager2.getInstance().getContentSafeMode()

        value?.let {
            f_2.q(it, param, "secure")
        }

        param["appMarket"] = AppUtils.getMarketChannel(AppContextHelper.getApp()).toString()

        // Filled by whichever branch runs and posted by the last block, so observers get one map
        // per call.
        var stateMap = HashMap<String, Boolean>()
        launch({
            val response = repository.getFilmWorksList(param)

            if (response is Success<*>) {
                val bean = response.data as FilmWorkerWorkBean?
                bean?.let {
                    // An empty rows list leaves works and every LiveData here untouched.
                    if (it.rows!!.isNotEmpty()) {
                        val data = it.rows as MutableList<WorksBean>
                        // A refresh replaces the list and posts the shared works instance itself.
                        if (isRefresh) {
                            works.clear()
                            works.addAll(data)
                            worksLiveData.postValue(works)
                        } else {
                            // startIndex is where the new rows begin: with 10 rows held and 10
                            // arriving, the bean carries 10 and works grows to 20.
                            val startIndex = works.size
                            works.addAll(data)
                            loadDataLiveData.postValue(RecycleViewLoadDataBean(startIndex, data))
                        }
                        // Example: a cached 0 and a total of 25 posts 25 once; later pages with
                        // the same total post nothing.
                        if (totalCount != it.total?.toInt()) {
                            totalCount = it.total!!
                            SharedHelpers.postValue(totalCount, totalLiveData)
                        }
                    }
                }
                // A load-more that brings no rows steps page back, so an empty page 3 sets page to
                // 2 and the next STATE_MORE asks for page 3 again.
                if (bean?.rows.isNullOrEmpty()) {
                    if (!isRefresh) {
                        page--
                    }
                }
                if (isRefresh) {
                    stateMap["STATE_REFRESH"] = true
                } else {
                    stateMap["STATE_MORE"] = true
                }

                val pages = bean?.pages ?: 0
                val pageNum = bean?.page ?: 0

                // Missing counts fall back to 0, so a null bean posts true; with pages 3, page 2
                // posts false and page 3 posts true.
                if (pages <= pageNum) {
                    hasMoreLiveData.postValue(true)
                } else {
                    hasMoreLiveData.postValue(false)
                }

            } else if (response is ErrorResult) {
                // Server errors are shown as a toast and, for a load-more, undo the page increment
                // as a thrown failure does.
                toastStr.postValue(response.exception.msg)
                if (!isRefresh) {
                    page--
                    stateMap["STATE_MORE"] = false
                } else {
                    stateMap["STATE_REFRESH"] = false
                }
            }
        }, {
            // The failure block rolls back the same way as an ErrorResult.
            if (!isRefresh) {
                page--
                stateMap["STATE_MORE"] = false
            } else {
                stateMap["STATE_REFRESH"] = false
            }
        }, {
            // Runs last and posts stateMap, which stays empty if no branch wrote a key.
            stateLiveData.postValue(stateMap)
        }, isRefresh)
    }

    /**
     * STATE_REFRESH loads page 1 again and STATE_MORE the next page; the result comes back under
     * the same key in stateLiveData.
     */
    fun requestFastCollection(type: String) {
        // Any type other than STATE_REFRESH counts as a load-more; for example page 3 becomes 4,
        // and a failed request puts it back to 3.
        isRefresh = type == STATE_REFRESH
        page = if (isRefresh) 1 else page + 1
        loadWorks()
    }

    companion object {
        const val STATE_REFRESH = "STATE_REFRESH"
        const val STATE_MORE = "STATE_MORE"

        /**
         * Reports the banner id with type 2 when isReportOnly and 1 otherwise; a null bean or id
         * skips the report. Only when not report-only is the click passed to
         * CommonUtils.handleBannerClick, and only if an activity is given.
         */
        fun reportBannerClick(
            bean: BannerBean?,
            isReportOnly: Boolean,
            activity: CharacterTopicActivity?
        ) {
            bean?.id?.let { id ->
                val pendingType = if (isReportOnly) 2 else 1
                DataPlatformManager.getInstance().reportViewing(
                    id.toLong(),
                    null,
                    pendingType
                )
            }

            if (!isReportOnly) {
                activity?.let { com.nornelix.daqiandy.utils.CommonUtils.handleBannerClick(it, bean) }
            }
        }
    }
}
