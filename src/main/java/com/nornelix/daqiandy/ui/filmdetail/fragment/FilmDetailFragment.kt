/*
 * Fills a film detail page from a MovieBean. bindMovie stores the film and sets its id on the view
 * model, then loads recommended films and posts the directors and actors. It also sets up the
 * similar grid, the expandable introduction, the season label and the horizontal episode list.
 * initData connects view-model LiveData and event-bus keys to FilmDetailCallback and
 * FilmDetailObserver handlers, including a sticky observer on dataKey. refreshEpisode later moves
 * the episode selection and scroll position. dataKey and inputType come from arguments or saved
 * state and are written back on save, and the host activity is held only between onAttach and
 * onDetach.
 */
package com.nornelix.daqiandy.ui.filmdetail.fragment

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dispatch.DelegatingListener
import app.common.CoreUtils
import app.view.hooks.installSafeClick
import com.nornelix.daqiandy.member.VipFilmHelper
import app.adapter.DetailVideoAdapter
import com.nornelix.base.Success
import com.nornelix.base.base.BaseMvvmFragment
import com.nornelix.daqiandy.bean.EpisodeSelectedData
import com.nornelix.daqiandy.bean.MovieResult.EpisodeBean
import com.nornelix.daqiandy.bean.MovieResult.MovieBean
import com.nornelix.daqiandy.bean.MovieResult.SeasonBean
import com.nornelix.daqiandy.ui.livetv.FunctionObserverAdapter
import com.nornelix.daqiandy.ui.filmdetail.VideoContentActivity
import com.nornelix.daqiandy.utils.ExpandableText
import com.nornelix.daqiandy.utils.SpacingItemDecoration
import com.nornelix.daqiandy.widgets.player.DetailPlayer
import com.hugewaves.vidiwave.R
import com.jeremyliao.liveeventbus.LiveEventBus
import app.binding.DetailNavSimilarBinding
import app.util3.dp2px
import app.util3.setItemDecoration
import logging.LogUtil
import app.support2.DeviceInfo
import app.support2.LiveEventBus2

class FilmDetailFragment : BaseMvvmFragment<DetailNavSimilarBinding, FilmDetailViewModel>() {
    var adapter: DetailVideoAdapter? = null
    var host: FilmMarker? = null
    var movie: MovieBean? = null
    var dataKey: String? = null
    /**
     * Passed to the adapter as isReversed and to selectEpisode; when true, refreshEpisode turns an
     * index into movie.episodes into a position in the adapter's data.
     */
    var isEnabled = false
    var inputType: String? = null
    /**
     * Dismissed when visible, both on a switch to landscape and in onDestroyView.
     */
    var shareDialog: SeasonEpisodeSelectFragment? = null
    var isLoaded = false

    override val viewModel: FilmDetailViewModel by viewModels()

    var title: String = ""

    /**
     * The class simple name plus a random integer from 1000 to 9999: 9 × [0,1) + 1 lies in [1,10),
     * and times 1000 then truncated it lies in 1000..9999, e.g. 0.5 gives 5500. It names this page
     * when registering with VipFilmHelper.
     */
    val vipPageName: String =
        FilmDetailFragment::class.java.simpleName + "_" + ((Math.random() * 9 + 1) * 1000).toInt()

    override fun initData() {
        LogUtil.debug("dataKey==", dataKey)
        // A null dataKey falls back to the current time in milliseconds as the key, so the sticky
        // observer is still registered.
        LiveEventBus.get<Any>(dataKey ?: System.currentTimeMillis().toString())
            .observeSticky(this, FilmDetailObserver(this, 0))

        LogUtil.debug("vipPageName===", vipPageName)
        VipFilmHelper.instance.addObserverLife(this, vipPageName)

        // Each LiveData gets its own FilmDetailCallback, told apart by the second argument, and
        // every observer is bound to this fragment's lifecycle.
        viewModel.episodeLiveData.observe(this, FunctionObserverAdapter(FilmDetailCallback(this, 3), 18))
        viewModel.seasonLiveData.observe(this, FunctionObserverAdapter(FilmDetailCallback(this, 4), 18))
        viewModel.downloadLiveData.observe(this, FunctionObserverAdapter(FilmDetailCallback(this, 5), 18))
        viewModel.collectLiveData.observe(this, FunctionObserverAdapter(FilmDetailCallback(this, 6), 18))
        viewModel.reserveLiveData.observe(this, FunctionObserverAdapter(FilmDetailCallback(this, 7), 18))
        LiveEventBus2.with("login_success")
            .observe(this, FunctionObserverAdapter(FilmDetailCallback(this, 8), 18))

        // observe share dialog flow
        LiveEventBus.get<Any>("film_detail_share_dialog").observe(this, FilmDetailObserver(this, 3))
        viewModel.followLiveData.observe(this, FunctionObserverAdapter(FilmDetailCallback(this, 0), 18))

        viewModel.similarLiveData.observe(this, FunctionObserverAdapter(FilmDetailCallback(this, 1), 18))
        LiveEventBus.get<Any>("film_detail_nav_similar").observe(this, FilmDetailObserver(this, 1))

        LiveEventBus.get<Any>("film_detail_buy_state").observe(this, FilmDetailObserver(this, 2))

        // Clicks on llSelectMore go through installSafeClick to the FilmDetailCallback built with
        // 2.
        installSafeClick({ FilmDetailCallback(this, 2).invoke(it) }, binding.llSelectMore)
    }

    fun bindMovie(movie: MovieBean) {
        this.movie = movie
        // Without an id, only the movie field is set and no view is touched.
        val id = movie.id ?: return
        viewModel.episodeId = id
        // The films recommended for this one fill the similar list (collectLiveData's observer).
        viewModel.launch({
            val similar = viewModel.repositoryLazy.value.getRecommendMovies(id)
            // A result that is not Success posts nothing, so the similar list keeps its previous
            // content.
            if (similar is Success) viewModel.collectLiveData.postValue(ArrayList(similar.data.orEmpty()))
        }, { }, { }, false, false)
        // The film's directors and actors fill the cast list (reserveLiveData's observer).
        viewModel.reserveLiveData.postValue((movie.directors.orEmpty() + movie.actors.orEmpty()).toMutableList())

        // Tablets get four columns in the similar grid and other devices three.
        val spanCount = if (DeviceInfo.isTablet(context)) 4 else 3
        binding.rvDetailSimilar.layoutManager = GridLayoutManager(context, spanCount)
        context?.let {
            // Both spacings are dp values scaled by display density and truncated, e.g. at density
            // 2.75 the 3 and 8 become 8 and 22 pixels. With a null context no decoration is added.
            binding.rvDetailSimilar.setItemDecoration(
                GridSpacingItemDecoration(
                    (3 * it.resources.displayMetrics.density).toInt(),
                    (8 * it.resources.displayMetrics.density).toInt(),
                    0
                )
            )
        }

        adapter = DetailVideoAdapter(requireContext())
        binding.rvDetailDramas.adapter = adapter
        binding.sortList.visibility = View.GONE
        binding.tvDetailSelectLabel.visibility = View.VISIBLE


        val expandableText = ExpandableText(binding.tvDetailIntroduction)
        expandableText.content = movie.briefIntroduction ?: ""
        expandableText.expandSuffix =
            "..." + getString(R.string.detail_film_expand) + " [icon]"
        expandableText.collapseSuffix =
            getString(R.string.detail_film_collect) + " [icon]"
        // The "[icon]" marker at the end of both suffixes matches iconTag.
        expandableText.iconTag = "[icon]"
        expandableText.expandSuffix?.let { suffix ->
            expandableText.setIconSpan(
                true,
                3,
                suffix.length,
                R.drawable.ic_show_more
            ) {
                expandableText.setExpanded(true)
            }
        }
        expandableText.collapseSuffix?.let { suffix ->
            expandableText.setIconSpan(
                false,
                0,
                suffix.length,
                R.drawable.ic_hide_more
            ) {
                expandableText.setExpanded(false)
            }
        }
        expandableText.expandAnimation?.setDuration(300L)
        // The introduction always starts collapsed.
        expandableText.setExpanded(false)

        // INVISIBLE rather than GONE keeps the season button's space in the layout when there is
        // at most one season.
        if ((movie.seasons?.size ?: 0) > 1) {
            binding.moreSeason.visibility = View.VISIBLE
        } else {
            binding.moreSeason.visibility = View.INVISIBLE
        }

        // Only a non-empty episode list builds the selector. A null or empty list falls to the run
        // block, which hides the label and list and turns off part selection in the player.
        movie.episodes?.takeIf { it.isNotEmpty() }?.let { list ->
            // 根据影片类型设置 UI
            when (movie.movieType) {
                // Types 1, 3, 5 and 6 show the select-more row. Type 1 without seasons reads as a
                // TV label and the others as an album label; types other than these and 2 leave
                // the label text unchanged.
                1, 3, 5, 6 -> {
                    binding.llSelectMore.visibility = View.VISIBLE
                    if (movie.seasons.isNullOrEmpty()) {
                        binding.tvDetailSelectLabel.text =
                            getString(
                                if (movie.movieType == 1) R.string.detail_select_tv
                                else R.string.detail_select_album
                            )
                    } else {
                        // 设置当前季信息
                        val seasonList: MutableList<SeasonBean> = mutableListOf()
                        // Only seasons flagged isCurrent are kept. The labels below read
                        // seasonList[0], so when no season is marked current the first season
                        // stands in.
                        movie.seasons?.forEach {
                            if (it.isCurrent == true) {
                                seasonList.add(it)
                            }
                        }
                        if (seasonList.isEmpty()) movie.seasons?.firstOrNull()?.let { seasonList.add(it) }
                        // One episode shows only the season number. More episodes also show
                        // movie.totalNumber, e.g. season 2 with totalNumber 24.
                        if (list.size <= 1) {
                            binding.tvDetailSelectLabel.text = String.format(
                                getString(R.string.detail_select_num_title),
                                seasonList[0].number
                            )
                        } else {
                            binding.tvDetailSelectLabel.text = String.format(
                                getString(R.string.detail_select_num_title_more),
                                seasonList[0].number,
                                movie.totalNumber
                            )
                        }
                    }
                }

                2 -> {
                    binding.tvDetailSelectLabel.text =
                        getString(R.string.detail_select_movie)
                }
            }
            // Episodes scroll horizontally with 12 dp and 3 dp spacing converted to pixels.
            binding.rvDetailDramas.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            binding.rvDetailDramas.setItemDecoration(
                SpacingItemDecoration(dp2px(context, 12f), dp2px(context, 3f))
            )
            adapter?.listType = movie.movieType
            adapter?.movieId = movie.id
            adapter?.vipEpisodeLimit = movie.countdownHour
            adapter?.new24EpisodeLimit = movie.countdownHourNew
            adapter?.lastEpisodeCount = movie.lastEpisodeCount
            adapter?.serverTime = movie.serverTime
            adapter?.vipMode = movie.memberLevel
            adapter?.isReversed = isEnabled
            adapter?.hasVipRight = movie.isFilmWoolUser()
            // The adapter fields are all assigned before setList receives a fresh mutable list of the
            // episodes.
            adapter?.setList(movie.episodes?.toMutableList())

            val movieId: Long = id
            // The loading view is hidden right after the season request is launched.
            viewModel.launch({ viewModel.getMovieSeason(movieId) }, { }, { })
            binding.loadingView.visibility = View.GONE

            // 设置选项回调
            adapter?.let { CoreUtils.setThrottledLongClick(it, DelegatingListener(this, 27)) }
            // This needs the host to be a VideoContentActivity whose player is a DetailPlayer, as
            // both casts throw otherwise.
            host?.let {
                ((it as VideoContentActivity).getPlayer() as DetailPlayer).setShowSelectPart(true)
            }
            binding.tvDetailSelectLabel.visibility = View.VISIBLE
            binding.rvDetailDramas.visibility = View.VISIBLE

            // 展示并隐藏只有一集的情况
            if (movie.movieType == 2 && list.size <= 1) {
                host?.let {
                    ((it as VideoContentActivity).getPlayer() as DetailPlayer).setShowSelectPart(false)
                }
                binding.tvDetailSelectLabel.visibility = View.GONE
                binding.rvDetailDramas.visibility = View.GONE
            }
        } ?: run {
            host?.let {
                ((it as VideoContentActivity).getPlayer() as DetailPlayer).setShowSelectPart(false)
            }
            binding.tvDetailSelectLabel.visibility = View.GONE
            binding.rvDetailDramas.visibility = View.GONE
        }

        // When "module_stop_play" is true, hideContentViews hides the label, select row and
        // episode list set just above.
        val stopPlay = arguments?.getBoolean("module_stop_play", false) ?: false
        arguments?.getBoolean("module_download_func", false)
        hideContentViews(stopPlay)

        // Nested scrolling is off for both views so they do not take part in nested scrolling with
        // the enclosing scroll container.
        binding.detailContent.isNestedScrollingEnabled = false
        binding.rvDetailDramas.isNestedScrollingEnabled = false

    }

    fun hideContentViews(stopPlay: Boolean) {
        // The call does nothing once the fragment is detached, and an exception from binding
        // access is printed instead of thrown.
        if (isAdded) {
            try {
                if (stopPlay) {

                    binding.tvDetailSelectLabel.visibility = View.GONE
                    binding.llSelectMore.visibility = View.GONE
                    binding.rvDetailDramas.visibility = View.GONE
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun refreshEpisode(update: Boolean, data: EpisodeSelectedData, cacheDlt: Boolean) {
        LogUtil.d("DetailNavSimilarFragmen", "refreshEpisode--------------   ")
        if (isAdded) {
            if (isEnabled && update) {
                // data.index is read here as a position in movie.episodes. It is then replaced by
                // the adapter position holding the same id, the last match winning, and it stays
                // unchanged when nothing matches.
                val episodeBean = movie?.episodes?.get(data.index)
                adapter?.let {
                    for ((index, any) in it.data.withIndex()) {
                        if ((any as EpisodeBean).id == episodeBean?.id) {
                            data.index = index
                        }
                    }
                }
            }
            adapter?.selectEpisode(data, isEnabled)
            if (cacheDlt) {
                // This is compared after selectEpisode has run, so it reflects the adapter's
                // selection after the update.
                if (adapter?.selectedEpisode?.index != data.index) {
                    // When cacheDlt is false the list always scrolls to the selected index.
                    binding.rvDetailDramas.scrollToPosition(data.index)
                }
            } else {
                binding.rvDetailDramas.scrollToPosition(data.index)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            dataKey = it.getString("dataKey")
            inputType = it.getString("input_type")
        }
        // Saved state is read after the arguments, so its values replace theirs when present.
        savedInstanceState?.let {
            dataKey = it.getString("dataKey")
            inputType = it.getString("input_type")
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // host stays null when the activity is not a FilmMarker, and every host?.let block is then
        // skipped.
        this.host = activity as? FilmMarker
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        if (activity?.resources?.configuration?.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            shareDialog?.takeIf { it.isVisible }?.dismiss()
        }
    }

    override fun onDestroyView() {
        shareDialog?.takeIf { it.isVisible }?.dismiss()
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
        this.host = null
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {

        }

    }

    override fun onResume() {
        super.onResume()
        // A soft keyboard left open on this window is closed whenever the fragment resumes.
        activity?.takeIf { it != null }?.run {
            // 获取窗口的 DecorView
            val currentFocusedView = window.peekDecorView()

            // DecorView 存在时执行软键盘的隐藏操作
            currentFocusedView?.let {
                // 获取输入法管理器
                val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

                // 隐藏软键盘
                inputMethodManager.hideSoftInputFromWindow(currentFocusedView.windowToken, 0)
            }
        }

    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The fields are reread from the arguments before saving, so argument values win. A
        // missing key gives null and overwrites the field.
        arguments?.let {
            dataKey = it.getString("dataKey")
            inputType = it.getString("input_type")
        }
        outState.putString("dataKey", dataKey)
        outState.putString("input_type", inputType)
        // The keys are put before calling super, so the saved bundle holds them when super runs.
        super.onSaveInstanceState(outState)
    }

}
