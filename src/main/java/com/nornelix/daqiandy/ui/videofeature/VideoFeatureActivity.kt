/*
 * Hosts a video feature list screen that shows either a category's film list or a guess-you-like
 * list, chosen by the TYPE_USER_LIKE intent extra. initData reads the extras into the view model
 * and starts the loads. It then builds the adapter, grid and refresh wiring for the chosen kind,
 * and finally observes the view model's LiveData. Refresh, load-more and item taps go to
 * FeatureItemListener, which sets the view model's page and refresh flag before reloading. Results
 * come back through LiveData handled by FeatureUiAction, which takes a numeric code.
 */
package com.nornelix.daqiandy.ui.videofeature

import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.collection.ArrayMap
import androidx.lifecycle.ViewModelLazy
import androidx.recyclerview.widget.GridLayoutManager
import animation.AnimationStateRef
import app.adapter.ActionDispatcher
import app.adapter.ActionDispatcher2
import app.adapter.FilmListAdapter
import app.adapter.HomeMultiAdapter
import app.binding.VideoFeatureBinding
import app.common.CoreUtils
import app.decoration.EdgeSpacingDecoration
import app.dispatch.AppHelpers
import app.media2.ActionRouter
import app.support2.DeviceInfo
import app.util3.RecyclerUtils
import app.view.hooks.installSafeClick
import app.view.hooks.observeLayoutChanges
import com.nornelix.base.base.BaseMvvmActivity
import com.nornelix.daqiandy.bean.BottomSelectItemBean
import com.nornelix.daqiandy.dataplatform.DataPlatformManager
import com.nornelix.daqiandy.log.LogEventManager
import com.nornelix.daqiandy.member.VipFilmHelper
import com.nornelix.daqiandy.ui.setting.FunctionObserver
import com.hugewaves.vidiwave.R
import com.mbridge.msdk.advanced.signal.ParamHelpers
import kotlin.jvm.internal.Ref
import tracking.AnalyticsProvider

class VideoFeatureActivity :
    BaseMvvmActivity<VideoFeatureBinding, VideoFeatureViewModel>() {
    var itemWidthPx: Int = 0
    /**
     * Scoped to this activity's viewModelStore, so the same VideoFeatureViewModel survives
     * configuration changes and is the one the listeners reach through activity.viewModel.
     */
    private val viewModelLazy = ViewModelLazy(
        VideoFeatureViewModel::class,
        { viewModelStore },
        { defaultViewModelProviderFactory },
        { defaultViewModelCreationExtras },
    )

    override val viewModel: VideoFeatureViewModel by viewModelLazy

    /**
     * initData assigns only one of adapter and userLikeAdapter, depending on type, and reading the
     * other throws UninitializedPropertyAccessException.
     */
    lateinit var adapter: FilmListAdapter //热剧适配器
    lateinit var userLikeAdapter: HomeMultiAdapter //猜你喜欢适配器

    companion object {
        /** The first page of the feature's list. */
        const val PAGE_START = 1
    }

    override fun initData() {
        // When present, the extra is logged as a notification_bar_click event to both analytics
        // sinks.
        intent.getStringExtra("notification_id")?.let {
            val params: Bundle = ParamHelpers.paramOf("notification_id", it).bundle

            AnalyticsProvider.getInstance().logEvent("notification_bar_click", params)
            AppHelpers.logEvent(params, LogEventManager.instance, "notification_bar_click")
        }
        val itemId = intent.getLongExtra("id", 0L) //栏目id 分类id
        var type = intent.getIntExtra("TYPE_USER_LIKE", 0) //0 表示热剧

        // type=2 也按热剧列表加载
        if (type == 2) {
            // Only the list kind is remapped here. typeLike below reads the raw extra again, so
            // type 2 still gets the filter list without the score option.
            type = 0
        }

        // pageIndex carries the remapped type, so the load branch below and the layout branch
        // further down make the same choice.
        viewModel.pageIndex = type
        viewModel.categoryId = itemId

        //一开始title不显示
        binding.titleLayout.titleText.alpha = 0f

        DataPlatformManager.getInstance().reportMovieAction(
            100,
            itemId.toString(),
        )

        /*
        * 加载数据
        * */
        viewModel.run {
            if (pageIndex == 0) {
                launch(
                    ::loadFilmCategoryData,
                    {},
                    {},
                    false,
                )

                //  开始获取数据
                loadFilmList()

                // Collection status is requested only for a logged-in user.
                if (viewModel.isLogin()) {
                    launch(
                        ::loadCollectionStatus,
                        {},
                        {},
                        false,
                    )
                }
            } else {
                //猜你喜欢
                val param = HashMap<String, Any>()
                // The guess-you-like load gets a new, empty parameter map.
                launch(
                    { loadUserLikeList(param) },
                    {},
                    {},
                    enabled,
                )
            }

            // The banner ad loads for both list kinds.
            launch(
                ::loadAdsBanner,
                {},
                {},
                false,
                false,
            )
        }

        // The number picks the handler inside FeatureUiAction; 7, 8 and 9 are the back, collect
        // and share buttons of the title bar.
        installSafeClick(FeatureUiAction(this, 7), binding.titleLayout.backLayout)
        installSafeClick(FeatureUiAction(this, 8), binding.titleLayout.collectLayout)
        installSafeClick(FeatureUiAction(this, 9), binding.titleLayout.shareLayout)

        val typeLike = intent.getIntExtra("TYPE_USER_LIKE", 0) //type=2 时没有评分筛选

        /*
        * 列表筛选功能
        * */
        val list = Ref.ObjectRef<ArrayList<BottomSelectItemBean>>()
        // The list goes to ActionDispatcher inside its Ref holder, not as a bare list.
        list.element = if (typeLike == 2) {
            arrayListOf(
                BottomSelectItemBean(getString(R.string.video_feature_select_sort), 1),
                BottomSelectItemBean(getString(R.string.video_feature_select_hot), 4),
                BottomSelectItemBean(getString(R.string.video_feature_select_time), 3)
            )
        } else {
            arrayListOf(
                BottomSelectItemBean(getString(R.string.video_feature_select_sort), 1),
                BottomSelectItemBean(getString(R.string.video_feature_select_hot), 4),
                BottomSelectItemBean(getString(R.string.video_feature_select_score), 2),
                BottomSelectItemBean(getString(R.string.video_feature_select_time), 3)
            )
        }

        //筛选
        installSafeClick(ActionDispatcher(this, list, 18), binding.selectTypeLayout)

        binding.nestedScrollView.setOnScrollListener(
            ActionRouter(this, 25),
        )

        // 列表item宽度
        itemWidthPx = (resources.displayMetrics.density * 90).toInt()

        // type is 0 both for the hot list and for the remapped type 2, so both get the film grid
        // with refresh and load-more.
        if (type == 0) {
            /* 热剧 */
            adapter =
                FilmListAdapter(
                    R.layout.rlv_video_feature_item,
                    ArrayList(),
                    1,
                ).apply {
                    countdownCache = ArrayMap(0)
                }
            binding.videoList.adapter = adapter

            // layoutManager & 装饰
            val layoutManager = if (DeviceInfo.isTablet(this)) {
                GridLayoutManager(this, 4)
            } else {
                GridLayoutManager(this, 3)
            }
            binding.videoList.layoutManager = layoutManager

            if (DeviceInfo.isTablet(this)){
                binding.videoList.addItemDecoration(
                    EdgeSpacingDecoration(
                        4,
                        RecyclerUtils.dp2px(this, 7f),
                        RecyclerUtils.dp2px(this, 15f),
                        false
                    )
                )
            }else {
                binding.videoList.addItemDecoration(
                    EdgeSpacingDecoration(
                        3,
                        RecyclerUtils.dp2px(this, 7f),
                        RecyclerUtils.dp2px(this, 15f),
                        false
                    )
                )
            }

            // item 点击
            CoreUtils.setThrottledItemClick(adapter, FeatureItemListener(this, 1))

            // 刷新 / 加载更多
            binding.refreshLayout.apply {
                // These two listeners only use onRefresh and onLoadMore, so the kind values 2 and
                // 3 have no effect on them.
                setOnRefreshListener(FeatureItemListener(this@VideoFeatureActivity,2))
                setOnLoadMoreListener(FeatureItemListener(this@VideoFeatureActivity,3))
            }
        } else {
            //猜你喜欢
            binding.nameText.text = getString(R.string.user_like_title)
            binding.titleLayout.titleText.text = getString(R.string.user_like_title)
            binding.titleLayout.titleText.visibility = View.VISIBLE
            binding.titleLayout.titleText.alpha = 0f
            binding.titleLayout.collectLayout.visibility = View.INVISIBLE

            userLikeAdapter = HomeMultiAdapter(
                R.layout.rlv_video_feature_item,
                ArrayList(),
                3,
            )
            binding.videoList.adapter = userLikeAdapter

            // layoutManager & 装饰
            val layoutManager = if (DeviceInfo.isTablet(this)) {
                GridLayoutManager(this, 4)
            } else {
                GridLayoutManager(this, 3)
            }
            binding.videoList.layoutManager = layoutManager

            if (DeviceInfo.isTablet(this)){
                binding.videoList.addItemDecoration(
                    EdgeSpacingDecoration(
                        4,
                        RecyclerUtils.dp2px(this, 7f),
                        RecyclerUtils.dp2px(this, 15f),
                        RecyclerUtils.dp2px(this, 15f)
                    )
                )
            }else {
                binding.videoList.addItemDecoration(
                    EdgeSpacingDecoration(
                        3,
                        RecyclerUtils.dp2px(this, 7f),
                        RecyclerUtils.dp2px(this, 15f),
                        RecyclerUtils.dp2px(this, 15f)
                    )
                )
            }

            // item 点击
            CoreUtils.setThrottledItemClick(userLikeAdapter, FeatureItemListener(this, 0))

            // This list is a single load with no paging, so neither pull gesture is offered.
            binding.refreshLayout.apply {
                //加载更多
                setEnableLoadMore(false) //不能加载更多

                //关闭刷新
                setEnableRefresh(false) //不能刷新
            }
        }

        //总剧集数
        AppHelpers.setFormattedText(arrayOf<Any>(0), 1, getString(R.string.film_total_num), binding.numLayout.tvTotalNum)

        VipFilmHelper.instance

        CoreUtils.getSharedInstance().addObserverLife(this,"VideoFeatureActivity")

        // 数据监听
        viewModel.mediatorLiveData.observe(this, FunctionObserver(FeatureUiAction(this, 10), 22))
        viewModel.collectionSuccessLiveData.observe(this, FunctionObserver(FeatureUiAction(this, 12), 22))
        viewModel.secondMediatorLiveData.observe(this, FunctionObserver(FeatureUiAction(this, 13), 22))
        viewModel.collectionStatusLiveData.observe(this, FunctionObserver(FeatureUiAction(this, 0), 22))
        viewModel.stateLiveData.observe(this, FunctionObserver(FeatureUiAction(this, 1), 22))
        viewModel.errorLiveData.observe(this, FunctionObserver(FeatureUiAction(this, 2), 22))
        // Load-more is switched off here for both list kinds, after the type 0 branch registered
        // its listener. With auto load-more also off, reaching the end of the list does not start
        // a load on its own.
        binding.refreshLayout.setEnableLoadMore(false)
        viewModel.signalLiveData.observe(this, FunctionObserver(FeatureUiAction(this, 3), 22))
        binding.refreshLayout.setEnableAutoLoadMore(false)
        viewModel.refreshFinishedLiveData.observe(this, FunctionObserver(FeatureUiAction(this, 4), 22))
        viewModel.listLiveData.observe(this, FunctionObserver(FeatureUiAction(this, 5), 22))
        viewModel.likeListLiveData.observe(this, FunctionObserver(FeatureUiAction(this, 6), 22))
        viewModel.collectionCancelLiveData.observe(this, FunctionObserver(FeatureUiAction(this, 11), 22))

        //广告回调
        observeLayoutChanges(binding.adsView, emptyList(), true) { view, visible -> ActionDispatcher2(this, 13)(view, visible) }
    }

    override fun onDestroy() {
        binding.adsView.javaClass
        super.onDestroy()
    }


    /**
     * Hides the soft keyboard each time the screen resumes. peekDecorView returns null before the
     * window's decor exists, so that case is skipped.
     */
    override fun onResume() {
        super.onResume()

        val currentfocus = window.peekDecorView()
        if (currentfocus != null) {
            val systemService: Any = this.getSystemService(INPUT_METHOD_SERVICE)
            (systemService as InputMethodManager).hideSoftInputFromWindow(
                currentfocus.windowToken, 0
            )
        }
    }
}
