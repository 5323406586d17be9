package com.nornelix.daqiandy.ui.fans

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.nornelix.base.base.BaseViewModel
import com.nornelix.daqiandy.bean.FansBean
import com.nornelix.daqiandy.bean.RecycleViewLoadDataBean
import com.nornelix.daqiandy.requestBody.PersonalFansBody
import kotlin.jvm.internal.Ref
import com.nornelix.daqiandy.ui.personal.PersonalAttentionRepository
import com.nornelix.daqiandy.bean.UserFansBean
import com.nornelix.daqiandy.requestBody.PersonalAttentionBody
import com.nornelix.daqiandy.requestBody.UserFansBody

/**
 * Holds the fans list shown on screen. isRefresh decides whether a result replaces the list or is
 * appended, and page is stepped back when a load-more brings nothing.
 */
class FansViewModel : BaseViewModel() {
    val repository: FansRepository by lazy { FansRepository() }
    val secondaryRepository = lazy { PersonalAttentionRepository() }

    val fansLiveData = MediatorLiveData<ArrayList<FansBean>>()
    /**
     * fansLiveData is posted this same list instance, so observers hold the list that later pages
     * append to.
     */
    @JvmField
    val fans = arrayListOf<FansBean>()
    @JvmField
    val attentionLiveData = MediatorLiveData<Int>()

    val stateLiveData = MutableLiveData<MutableMap<String, Boolean>>()
    val loadMoreLiveData = MutableLiveData<RecycleViewLoadDataBean<List<FansBean>>>()

    /**
     * Starts at 1. A load-more that is empty or fails steps it back by one, so the same page
     * number is sent again next time.
     */
    @JvmField
    var page = 1
    var keyword = ""
    @JvmField
    var isRefresh = true
    @JvmField
    var totalCount = 0
    @JvmField
    var pageCount = 0

    companion object {
        const val INITIAL_STATE = 0
        const val DEFAULT_CODE = 0
        const val STATE_REFRESH = "STATE_REFRESH"
        const val STATE_MORE = "STATE_MORE"

        /**
         * Gives FansPageLoader access to the private repository.
         */
        fun getRepository(viewModel: FansViewModel): FansRepository {
            return viewModel.repository
        }
    }

    /**
     * Fetches through requestUserFans, which calls listFollowed. An empty refresh leaves the
     * current list as it is and posts nothing to fansLiveData.
     */
    fun refreshFans() {
        val body = UserFansBody(page)
        // A new map for each call, holding only the key for the current mode. It is posted in the
        // final block whatever the outcome.
        val stateMap: MutableMap<String, Boolean> = HashMap()

        launch({
            val resp = getRepository(this@FansViewModel).requestUserFans(body)
            when (resp) {
                is Success -> {
                    val rows = (resp.data as UserFansBean?)?.rows
                    if (!rows.isNullOrEmpty()) {
                        val fansList = rows as MutableList<FansBean>
                        if (isRefresh) {
                            fans.clear()
                            fans.addAll(fansList)
                            fansLiveData.postValue(fans)
                        } else {
                            // Index where the new rows begin. For example, 20 rows already held
                            // plus 10 new gives start 20, so rows 20 to 29 are inserted.
                            val start = fans.size
                            fans.addAll(fansList)
                            loadMoreLiveData.postValue(RecycleViewLoadDataBean(start, fansList))
                        }
                    }
                    // An empty load-more page undoes the page advance.
                    if (rows.isNullOrEmpty() && !isRefresh) {
                        page--
                    }
                    // Success is reported even when no rows came back.
                    stateMap[if (!isRefresh) STATE_MORE else STATE_REFRESH] = true
                }

                is ErrorResult -> {
                    toastStr.postValue(resp.exception.msg)
                    if (!isRefresh) {
                        page--
                    }
                    stateMap[if (!isRefresh) STATE_MORE else STATE_REFRESH] = false
                }
            }
        }, {
            // Same rollback and failure flag as the ErrorResult branch.
            if (!isRefresh) {
                page--
            }
            stateMap[if (!isRefresh) STATE_MORE else STATE_REFRESH] = false
        }, {
            stateLiveData.postValue(stateMap)
        })
    }

    /**
     * Same flow as refreshFans, but it fetches through requestUserFansList (listFans). It still
     * honours isRefresh.
     */
    fun loadMoreFans() {
        val body = UserFansBody(page)
        val stateMap: MutableMap<String, Boolean> = HashMap()

        launch({
            val resp = getRepository(this@FansViewModel).requestUserFansList(body)
            when (resp) {
                is Success -> {
                    val rows = (resp.data as UserFansBean?)?.rows
                    if (!rows.isNullOrEmpty()) {
                        val fansList = rows as MutableList<FansBean>
                        if (isRefresh) {
                            fans.clear()
                            fans.addAll(fansList)
                            fansLiveData.postValue(fans)
                        } else {
                            val start = fans.size
                            fans.addAll(fansList)
                            loadMoreLiveData.postValue(RecycleViewLoadDataBean(start, fansList))
                        }
                    }
                    if (rows.isNullOrEmpty() && !isRefresh) {
                        page--
                    }
                    stateMap[if (!isRefresh) STATE_MORE else STATE_REFRESH] = true
                }

                is ErrorResult -> {
                    toastStr.postValue(resp.exception.msg)
                    if (!isRefresh) {
                        page--
                    }
                    stateMap[if (!isRefresh) STATE_MORE else STATE_REFRESH] = false
                }
            }
        }, {
            if (!isRefresh) {
                page--
            }
            stateMap[if (!isRefresh) STATE_MORE else STATE_REFRESH] = false
        }, {
            stateLiveData.postValue(stateMap)
        })
    }
    /**
     * Sends 0 when isAttentions is 1, and 1 for null or any other value. A null uid returns before
     * any request. The item's isAttentions is not changed here, and the result is not read.
     */
    fun toggleAttention(position: Int) {
        val fans = fans[position]
        val followFans = fans.isAttentions
        val uid = fans.uid ?: return

        val body = when {
            followFans != null && followFans == 1 -> {
                PersonalAttentionBody(uid, 0)
            }
            else -> {
                PersonalAttentionBody(uid, 1)
            }
        }

        launch({
            AttentionToggleContinuation(body, followFans, position)
        }, {}, {})
    }

    /** Another user's followed list, for a signed-in viewer. */
    fun personalAttention(body: PersonalFansBody) {
        val stateMap = Ref.ObjectRef<MutableMap<String, Boolean>>().apply { element = HashMap() }
        launch({ FetchPersonalFansSuspend(body, stateMap.element) }, { FansLoadStateCoroutine(this, stateMap)(it) },
            { stateLiveData.postValue(stateMap.element) })
    }

    /** Another user's followed list, for a signed-out viewer. */
    fun getAttentionList(params: HashMap<String, String>) {
        val stateMap = Ref.ObjectRef<MutableMap<String, Boolean>>().apply { element = HashMap() }
        val param = Ref.ObjectRef<HashMap<String, String>>().apply { element = params }
        launch({ FansPageLoader(this, param, stateMap).load() }, { FansLoadStateCoroutine(this, stateMap)(it) },
            { stateLiveData.postValue(stateMap.element) })
    }

    /** Another user's fans, for a signed-in viewer. */
    fun personalFans(body: PersonalFansBody) {
        launch({ RefreshPersonalFansSuspend(body) }, {}, {})
    }

    /** Another user's fans, for a signed-out viewer. */
    fun getFansList(params: HashMap<String, String>) {
        val stateMap = Ref.ObjectRef<MutableMap<String, Boolean>>().apply { element = HashMap() }
        launch({ FetchFansByParamSuspend(params, stateMap.element) }, { FansLoadStateCoroutine(this, stateMap)(it) },
            { stateLiveData.postValue(stateMap.element) })
    }
}
