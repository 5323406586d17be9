/*
 * Shows a transparent, bottom-anchored screen that lists either films to watch or a collection in
 * a three-column grid with pull-to-refresh and load-more. initData picks the adapter and texts
 * from the "type" extra. It routes each view model LiveData to a WatchlistUiUpdater chosen by
 * index, sets viewModel.mode and then starts the first load. onCreate and setRequestedOrientation
 * keep a fixed orientation away from translucent windows on Android 8.0, which rejects it there,
 * and finish plays a bottom exit animation.
 */
package com.nornelix.daqiandy.ui.watchlist

import android.app.Activity
import android.content.pm.ActivityInfo
import android.content.res.TypedArray
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import app.adapter.FilmListAdapter
import app.adapter.HomeMultiAdapter
import app.decoration.EdgeSpacingDecoration
import app.analytics.EventTracker
import app.common.CoreUtils
import app.view.hooks.installSafeClick
import com.nornelix.base.base.BaseMvvmActivity
import com.nornelix.daqiandy.member.VipFilmHelper
import com.hugewaves.vidiwave.R
import app.binding.WatchlistBinding
import animation.AnimationStateRef
import com.nornelix.daqiandy.ui.setting.FunctionObserver

class WatchlistActivity : BaseMvvmActivity<WatchlistBinding, WatchlistViewModel>() {
    /**
     * Only the adapter for the chosen type is created and the other stays null, which is why the
     * let blocks further down wire row taps for one list only.
     */
    var watchAdapter: FilmListAdapter? = null
    var collectionAdapter: HomeMultiAdapter? = null
    /**
     * viewModels() scopes this to the activity's ViewModelStore, and the viewModel override hands
     * the base class this same instance.
     */
    private val watchlistViewModel: WatchlistViewModel by viewModels()

    companion object {
        const val TYPE_WATCH: Int = 0
    }

    override fun isSupportSwipeBack() = false

    override val viewModel: WatchlistViewModel get() = watchlistViewModel

    override fun initData() {
        // A missing extra counts as TYPE_WATCH, and any value other than 0 opens the collection
        // list.
        val type = intent.getIntExtra("type", TYPE_WATCH)
        if (type == TYPE_WATCH) {
            binding.title.text = getString(R.string.more_to_watch)
            binding.subtitle.text = String.format(getString(R.string.adding_new_moview), getString(R.string.app_name))
            val gridLayoutManager = GridLayoutManager(this, 3)
            binding.rlvWatch.layoutManager = gridLayoutManager
            val spacingDecoration = EdgeSpacingDecoration(3, CoreUtils.dp2px(this, 10.0f), CoreUtils.dp2px(this, 12.0f), false)
            binding.rlvWatch.addItemDecoration(spacingDecoration)
            watchAdapter = FilmListAdapter(R.layout.rlv_watch_item, ArrayList(), 2).apply {
                countdownCache = androidx.collection.ArrayMap(0)
            }
            binding.rlvWatch.adapter = watchAdapter
            // One listener class serves both gestures; its second argument selects the action, 0
            // for refresh and 1 for load-more.
            binding.refreshLayout.setOnRefreshListener(WatchlistActionListener(this, 0))
            binding.refreshLayout.setOnLoadMoreListener(WatchlistActionListener(this, 1))
        } else {
            binding.title.text = getString(R.string.more_to_collection)
            binding.subtitle.text = String.format(getString(R.string.adding_new_collection), getString(R.string.app_name))
            val gridLayoutManager = GridLayoutManager(this, 3)
            binding.rlvWatch.layoutManager = gridLayoutManager
            val spacingDecoration = EdgeSpacingDecoration(3, CoreUtils.dp2px(this, 10.0f), CoreUtils.dp2px(this, 12.0f), false)
            binding.rlvWatch.addItemDecoration(spacingDecoration)
            collectionAdapter = HomeMultiAdapter(R.layout.rlv_watch_item, ArrayList(), 6)
            binding.rlvWatch.adapter = collectionAdapter
            binding.refreshLayout.setOnRefreshListener(WatchlistActionListener(this, 0))
            binding.refreshLayout.setOnLoadMoreListener(WatchlistActionListener(this, 1))
        }
        VipFilmHelper.instance.addObserverLife(this, "WatchlistActivity")
        // Each WatchlistUiUpdater acts by the index it is built with, so every index here is tied
        // to the LiveData it observes.
        viewModel.libraryLiveData.observe(this, FunctionObserver(WatchlistUiUpdater(this, 0), 0))
        viewModel.libraryStateLiveData.observe(this, FunctionObserver(WatchlistUiUpdater(this, 1), 0))
        viewModel.refreshStateLiveData.observe(this, FunctionObserver(WatchlistUiUpdater(this, 2), 0))
        viewModel.libraryExistsLiveData.observe(this, FunctionObserver(WatchlistUiUpdater(this, 3), 0))
        binding.refreshLayout.setEnableAutoLoadMore(true)
        viewModel.stateLiveData.observe(this, FunctionObserver(WatchlistUiUpdater(this, 11), 0))
        viewModel.loadingLiveData.observe(this) {
            // The dialog shows only while loading and only when the refresh header is not already
            // spinning, so a pull-to-refresh gets one indicator; every other case dismisses it.
            if (it && !binding.refreshLayout.isRefreshing) {
                showLoadingDialog()
            } else {
                dismissLoadingDialog()
            }
        }
        viewModel.collectionLiveData.observe(this, FunctionObserver(WatchlistUiUpdater(this, 5), 0))
        viewModel.collectionStateLiveData.observe(this, FunctionObserver(WatchlistUiUpdater(this, 6), 0))
        viewModel.collectionUpdateLiveData.observe(this, FunctionObserver(WatchlistUiUpdater(this, 7), 0))
        // mode is set before the first load below, so the view model already has it when that load
        // starts.
        viewModel.mode = type
        if (type == TYPE_WATCH) {
            // The watch list starts with a refresh and the collection with loadData, and each logs
            // its screen event with 1.
            viewModel.refreshData()
            EventTracker.logMoreWatchEvent(1)
        } else {
            EventTracker.logMoreCollectEvent(1)
            viewModel.loadData()
        }
        installSafeClick(WatchlistUiUpdater(this, 8), binding.llClose)
        watchAdapter?.let {
            // A tap on a row's state icon adds the film to the library or takes it out again.
            it.addChildClickViewIds(R.id.img_state)
            it.setOnItemChildClickListener(WatchlistActionListener(this, 4))
        }
        collectionAdapter?.let {
            it.addChildClickViewIds(R.id.img_state)
            it.setOnItemChildClickListener(WatchlistActionListener(this, 5))
        }
        // The close button, the start view and the overlay around the content all report the
        // selection count and finish the screen.
        installSafeClick(WatchlistUiUpdater(this, 9), binding.llStart)
        installSafeClick(WatchlistUiUpdater(this, 10), binding.backgroundOverlay) //添加空白范围点击关闭功能
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // This runs only on API 26 and only for translucent or floating windows. The reset happens
        // before super.onCreate, so the base Activity sees an unspecified orientation.
        if (Build.VERSION_CODES.O == Build.VERSION.SDK_INT) {
            if (isWindowTranslucentOrFloating()) {
                try {
                    val field = Activity::class.java.getDeclaredField("mActivityInfo")
                    field.isAccessible = true
                    val activityInfo = field.get(this)
                    (activityInfo as ActivityInfo).screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
                    field.isAccessible = false
                } catch (e: Exception) {
                    // If it fails, the error is printed and the declared orientation stays as it
                    // is.
                    e.printStackTrace()
                }
            }
        }

        super.onCreate(savedInstanceState)

        // 设置 Activity 全屏并透明
        val window = window
        // This runs after super.onCreate. The window is stretched to the full parent size and
        // pinned to the bottom, so the layout decides where content sits over the transparent
        // background.
        if (window != null) {
            val params = window.attributes
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            params.height = WindowManager.LayoutParams.MATCH_PARENT
            params.gravity = Gravity.BOTTOM
            window.attributes = params
            window.setBackgroundDrawableResource(android.R.color.transparent) // 设置背景为透明
        }
    }

    override fun setRequestedOrientation(requestedOrientation: Int) {
        // Uses the same API 26 translucent check as onCreate; matching requests are dropped before
        // they reach the system.
        if (Build.VERSION_CODES.O == Build.VERSION.SDK_INT) {
            if (isWindowTranslucentOrFloating()) {
                return
            }
        }
        super.setRequestedOrientation(requestedOrientation)
    }

    /**
     * Reads the hidden com.android.internal.R.styleable.Window array and calls the hidden static
     * ActivityInfo.isTranslucentOrFloating on the styled attributes, both by reflection; any
     * exception yields false.
     */
    fun isWindowTranslucentOrFloating(): Boolean {
        var result = false
        try {
            val styleableClass = Class.forName("com.android.internal.R\$styleable")
            val windowField = styleableClass.getField("Window")
            val android_R_Styleable_Window = windowField.get(null) as IntArray
            val ta: TypedArray = obtainStyledAttributes(android_R_Styleable_Window)
            val isTranslucentOrFloating =
                ActivityInfo::class.java.getMethod("isTranslucentOrFloating", TypedArray::class.java)
            isTranslucentOrFloating.isAccessible = true
            result = isTranslucentOrFloating.invoke(null, ta) as Boolean
            isTranslucentOrFloating.isAccessible = false
            ta.recycle()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        return result
    }

    override fun finish() {
        // The transition is set right after super.finish, so it replaces the default exit
        // animation for this close.
        super.finish()
        // 添加退出动画
        overridePendingTransition(
            R.anim.anim_activity_bottom_silent,
            R.anim.anim_activity_bottom_exit
        )
    }
}
