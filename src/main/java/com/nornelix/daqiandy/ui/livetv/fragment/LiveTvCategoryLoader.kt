/*
 * Loads one page of live TV categories for a language and merges it into the view model's
 * pageItems, posting the outcome through the view model's LiveData. invoke builds the query map,
 * calls queryChannels, and branches on hasMore: when true the page replaces pageItems and, for
 * languageId 0, sport, attention and history entries are inserted; when false the rows are
 * appended. A result flag goes into the shared stateMap under STATE_REFRESH or STATE_MORE, and
 * page is stepped back when an appended page is empty or fails. addSportCategories must run before
 * the attention and history inserts because it sets the index they use.
 */
package com.nornelix.daqiandy.ui.livetv.fragment

import android.content.Context
import com.google.gson.Gson
import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.nornelix.base.bean.User
import com.nornelix.daqiandy.app.DqApplication
import com.nornelix.daqiandy.bean.LiveTvCategory
import com.nornelix.daqiandy.bean.LiveTvCategoryBean
import com.nornelix.daqiandy.bean.LiveTvSportSwitchBean
import com.nornelix.daqiandy.config.ConfigKeys
import com.nornelix.daqiandy.devicefeature.PhoneDataFeatureManager2 as DeviceFeatureViewModel
import com.nornelix.daqiandy.room.AppDatabase
import com.hugewaves.vidiwave.R
import app.support2.AppUtils
import app.logging2.AppHelper
import kotlin.jvm.internal.Ref

/**
 * stateMap is a Ref holder, so flags written into its element are seen by anything holding the
 * same Ref.
 */
internal class LiveTvCategoryLoader(
    private val languageId: Long,
    private val context: Context,
    private val viewModel: LiveTvViewModel,
    private val stateMap: Ref.ObjectRef<MutableMap<String, Boolean>>
) {

    suspend operator fun invoke() {
        // Every parameter is a string; rating and secure are sent only when their sources return
        // non-null, and are truncated with toInt first.
        val param = hashMapOf<String, String>().apply {
            put("clientType", "1")
            put("languageId", languageId.toString())
            put("packageName", AppUtils.getPackageName(context))
            put("page", viewModel.page.toString())
            put("size", viewModel.pageSize.toString())
            put("mode", User.getUserPrivacyLockStatus().toString())
            val rating = User.getUserPrivacyRating()
            rating?.let { put("rating", it.toInt().toString()) }
            val contentFlag = DeviceFeatureViewModel.getInstance().getContentSafeMode()
            contentFlag?.let { put("secure", it.toInt().toString()) }
            put(
                "appMarket",
                AppUtils.getMarketChannel(DqApplication.app).toString()
            )
        }

        when (val resultNn = viewModel.channelsLazy.value.queryChannels(param)) {
            is Success -> {
                // The data is cast to a nullable bean, so a null payload behaves below as empty
                // rows with zero pages.
                val category = resultNn.data as LiveTvCategoryBean?
                if (!category?.rows.isNullOrEmpty()) {
                    val list = category?.rows as MutableList<LiveTvCategory>
                    // When hasMore is false the rows are appended to what pageItems already holds,
                    // and only the new rows are posted to scheduleLiveData.
                    if (!viewModel.hasMore) {
                        if (languageId == 0L) {
                            // pendingChannels lives on the companion object, and only the
                            // languageId 0 load feeds it.
                            LiveTvViewModel.pendingChannels.addAll(list)
                        }
                        viewModel.pageItems.addAll(list)
                        viewModel.scheduleLiveData.postValue(list)
                    } else {
                        // When hasMore is true the page replaces pageItems entirely, and for
                        // languageId 0 it also replaces pendingChannels.
                        viewModel.pageItems.clear()
                        list.let { viewModel.pageItems.addAll(it) }
                        if (languageId == 0L) {
                            LiveTvViewModel.pendingChannels.run {
                                clear()
                                addAll(list)
                            }
                            AppHelper.logInfoTagged("mViewLifecycleOwner=====getLiveTVCategory===")
                            if (viewModel.isLogin()) {
                                // pageItems already holds the non-empty rows here, so idx is 1 and
                                // the extras go after the first row.
                                var idx = if (viewModel.pageItems.size < 1) 0 else 1
                                addSportCategories(idx)
                                // Each extra entry is inserted at the same index, so later inserts
                                // push earlier ones down: with rows [A, B] and both sports on, the
                                // result is [A, history 1001, attention 1002, soccer 10004,
                                // cricket 10003, B].
                                viewModel.pageItems.add(
                                    addSportCategoriesIndex,
                                    LiveTvCategory(
                                        null,
                                        1002L,
                                        context.getString(R.string.live_tv_attention_title),
                                        false,
                                        null,
                                        null
                                    )
                                )
                                viewModel.pageItems.add(
                                    addSportCategoriesIndex,
                                    LiveTvCategory(
                                        null,
                                        1001L,
                                        context.getString(R.string.live_tv_history_title),
                                        false,
                                        null,
                                        null
                                    )
                                )
                            } else {
                                // Logged-out users get the same entries, but their history entry
                                // is filled from the local database.
                                this.fillNonLoginCategories()
                            }
                        }
                        // The whole list is posted, inserted entries included, and only on the
                        // hasMore branch.
                        viewModel.hotMatchLiveData.postValue(viewModel.pageItems)
                    }
                }
                // An empty appended page steps page back by one, as the error path does.
                if (category?.rows.isNullOrEmpty() && !viewModel.hasMore) {
                    viewModel.page--
                }
                if (viewModel.hasMore) {
                    stateMap.element["STATE_REFRESH"] = true
                } else {
                    stateMap.element["STATE_MORE"] = true
                }
                // channelLiveData gets true when no later page exists: pages 3 with page 3 gives
                // true, pages 3 with page 2 gives false, and a missing bean gives 0 <= 0, true.
                val pages = category?.pages?: 0
                val currentPage = category?.page?: 0
                viewModel.channelLiveData.postValue(pages <= currentPage)
            }
            is ErrorResult -> {
                viewModel.toastStr.postValue(resultNn.exception.getMsg())
                if (viewModel.hasMore) {
                    stateMap.element["STATE_REFRESH"] = false
                } else {
                    // Only a failed append steps page back; a failed replace leaves page
                    // unchanged.
                    viewModel.page--
                    stateMap.element["STATE_MORE"] = false
                }
            }
        }
    }

    /**
     * Insert position shared by addSportCategories and the attention and history inserts that
     * follow it; every addSportCategories call overwrites it.
     */
    private var addSportCategoriesIndex: Int = 0

    // 判断是否需要添加live sport频道
    private fun addSportCategories(index: Int) {
        addSportCategoriesIndex = index
        // The switch config is JSON parsed with Gson; when the config or its value is missing,
        // configValue is null and no sport entry is added.
        val configValue =
            ConfigKeys.getLiveTvSportSwitchConfig()?.value?.let {
                Gson().fromJson(
                    it,
                    LiveTvSportSwitchBean::class.java
                )
            }
        if (configValue?.cricket == true) {
            viewModel.pageItems.add(
                addSportCategoriesIndex,
                LiveTvCategory(
                    null,
                    10003L,
                    context.getString(R.string.live_tv_cricket_title),
                    false,
                    null,
                    null
                )
            )

        }
        // Soccer is inserted at the same index after cricket, so it ends up ahead of cricket.
        if (configValue?.soccer == true) {
            viewModel.pageItems.add(
                addSportCategoriesIndex,
                LiveTvCategory(
                    null,
                    10004L,
                    context.getString(R.string.footbal_live),
                    false,
                    null,
                    null
                )
            )

        }
    }

    /**
     * Builds the same extras as the logged-in branch, but suspends to read stored history from the
     * Room database for the history entry.
     */
    private suspend fun fillNonLoginCategories() {
        var idx = if (viewModel.pageItems.size < 1) 0 else 1
        addSportCategories(idx)
        viewModel.pageItems.add(
            addSportCategoriesIndex,
            LiveTvCategory(
                null,
                1002L,
                context.getString(R.string.live_tv_attention_title),
                false,
                null,
                null
            )
        )
        val liveTvHistoryDao = AppDatabase.getInstance(context).liveTvHistoryDao()
        val historyList = liveTvHistoryDao.queryList()
        val channelHistory = LiveTvCategory(
            null,
            1001L,
            context.getString(R.string.live_tv_history_title),
            false,
            null,
            null
        )
        // The stored history rows are handed to the history entry before it goes into pageItems.
        channelHistory.getChannelList(historyList)
        viewModel.pageItems.add(
            addSportCategoriesIndex,
            channelHistory
        )
    }
}
