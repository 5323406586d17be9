/*
 * Bottom sheet for choosing a season and an episode. initView copies the arguments and the static
 * pendingEpisodes into the view model, builds eList, and posts to updateLiveData, which one
 * FilmDetailActionHandler observes. A season tap loads episodes through the view model.
 * onSeasonEpisodesLoaded replaces eList and posts again. setupEpisodeList splits long lists into
 * pages of 100 and picks either a list adapter or a grid adapter. updateEpisodeAdapter orders the
 * grid. pendingEpisodes must be set before the sheet is shown, and onDestroy clears it.
 */
package com.nornelix.daqiandy.ui.filmdetail.fragment

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.ItemTypeAdapter
import app.adapter.MultiItemAdapter
import app.adapter.SelectableListAdapter
import app.binding.BottomAllSelectSeasonsBinding
import app.decoration.EdgeSpacingDecoration
import app.common.setThrottledLongClick
import com.aliyun.svideo.common.utils.DensityUtils
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.nornelix.base.view.BaseBootSheetDialogMvvmFragment
import com.nornelix.daqiandy.bean.MovieResult
import com.nornelix.daqiandy.bean.SeasonEpisodeBean
import com.nornelix.daqiandy.bean.SeasonEpisodeBodyBean
import app.util3.RecyclerUtils
import com.hugewaves.vidiwave.R

class SeasonEpisodeSelectFragment :
    BaseBootSheetDialogMvvmFragment<BottomAllSelectSeasonsBinding, FilmDetailViewModel3>() {

    override val viewModel: FilmDetailViewModel3 by viewModels()

    /**
     * Set only by showDialog; it stays null if the sheet is shown through plain show.
     */
    var selectListener: EpisodeSelectionHandler? = null
    var varietyAdapter: ItemTypeAdapter? = null
    var episodeAdapter: MultiItemAdapter? = null
    var gridSpacingDecoration: EdgeSpacingDecoration? = null
    var imageView: ImageView? = null
    var frameLayout: FrameLayout? = null

    override fun initView() {
        viewModel.seasonList = arguments?.getParcelableArrayList("season_param")
        viewModel.sortAsc = arguments?.getBoolean("currency_enter_has_reversed") ?: false
        viewModel.filmWoolUser = arguments?.getBoolean("movie_is_film_wool_user") ?: false
        // Bundle.getInt and getLong return 0 for a missing key, so the -1 fallbacks apply only
        // when arguments itself is null.
        viewModel.movieType = arguments?.getInt("first_movieType") ?: -1
        viewModel.movieMemberLevel =
            arguments?.getInt("movie_member_level") ?: -1
        viewModel.lastEpisodeCount = arguments?.getInt("movie_last_episode_count") ?: -1
        viewModel.countdownHour = arguments?.getInt("movie_countdown_hour") ?: -1
        viewModel.countdownHourNew =
            arguments?.getInt("movie_countdown_hour_new") ?: -1
        viewModel.serverTime = arguments?.getLong("movie_server_time") ?: -1L
        viewModel.movieId = arguments?.getLong("movie_id") ?: -1L
        viewModel.playingEpisodeId = arguments?.getString("title_param") ?: ""

        viewModel.currentSeason = arguments?.getInt("season_number_param") ?: -1
        // selectedIndex starts as the season number, not as a position in seasonList.
        viewModel.selectedIndex = viewModel.currentSeason
        // The new ArrayList keeps sourceList apart from later reassignments of the static field,
        // though both lists share the same elements.
        val rawList = pendingEpisodes
        viewModel.sourceList =
            rawList?.let { list ->
                ArrayList(list)
            }
        // Without pending episodes setup stops here, so there are no observers, no season row and
        // no sort handler.
        if (viewModel.sourceList == null) {
            return
        }
        viewModel.autoSelectEnabled = arguments?.getBoolean("variety_show_type_param") ?: false
        (viewModel.eList).clear()
        viewModel.sourceList?.forEach {
            viewModel.eList.add(
                SeasonEpisodeBean(
                    it.id,
                    it.number,
                    it.title,
                    it.onlineTime,
                    it.isSelected,
                    it.state,
                    false,
                    false
                )
            )
            // If several episodes are marked selected, the last one wins; if none is, lastMovieId
            // keeps its value.
            if (it.isSelected == true) {
                viewModel.lastMovieId = it.id ?: -1L
            }

        }
        // postValue delivers on the main thread later, and LiveData hands the latest value to
        // observers added afterwards, so the observer registered below still receives this null.
        viewModel.launch({
            viewModel.updateLiveData.postValue(null)
        }, {
        }, {
        })

        // The sort icon appears only in normal style with 30 or more episodes; 29 episodes hide
        // it.
        if (!viewModel.autoSelectEnabled && viewModel.eList.size > 29) {
            binding.sortIcon.visibility = View.VISIBLE
        } else {
            binding.sortIcon.visibility = View.GONE
        }

        val resultHandler = FilmDetailActionHandler(0, this)
        viewModel.updateLiveData.observe(this) { resultHandler(it) }
        val seasonBodyHandler = FilmDetailActionHandler(1, this)
        viewModel.seasonBodyLiveData.observe(this) { seasonBodyHandler(it) }

        // Seasons without a description add no label.
        val days = ArrayList<Any>()
        viewModel.seasonList?.forEach {
            it.description?.let { it1 -> days.add(it1) }
        }
        viewModel.seasonList?.let {
            val adapter =
                SelectableListAdapter(R.layout.rlv_bottom_session_episodes_num_item, days, 1)
            binding.seasonList.adapter = adapter
            binding.seasonList.layoutManager =
                LinearLayoutManager(activity).apply { orientation = LinearLayoutManager.HORIZONTAL }
            // This stays -1 when no season number matches currentSeason, so no season is
            // highlighted.
            var selectedPosition = -1
            viewModel.seasonList?.forEachIndexed { index, bean ->
                val number = bean.number
                if (number?.toInt() == viewModel.currentSeason) {
                    selectedPosition = index
                }
            }
            adapter.selectedPosition = selectedPosition
            adapter.notifyDataSetChanged()
            adapter.setThrottledLongClick { _, _, position ->
                if (position == selectedPosition) {
                    return@setThrottledLongClick
                }
                selectedPosition = position
                adapter.selectedPosition = position
                adapter.notifyDataSetChanged()
                val season = it[position]
                viewModel.selectedIndex = season.number?.toInt() ?: -1
                // A season without movieId is loaded with -1.
                viewModel.launch({ viewModel.loadSeasonEpisodes(season.movieId ?: -1L) }, {}, {})
            }
        }


        binding.sortIcon.setOnClickListener {
            // The toggle re-renders eList through updateEpisodeAdapter, which only touches
            // episodeAdapter, so variety style is unaffected.
            viewModel.sortAsc = !viewModel.sortAsc
            updateEpisodeAdapter(viewModel.eList)
        }
    }

    fun setupEpisodeList(episodeBody: SeasonEpisodeBodyBean?) {
        viewModel.eList.apply {
            // 总集数达到100集时按每100集分段
            if (viewModel.eList.size >= 100) {
                binding.numberList.visibility = View.VISIBLE
                viewModel.pendingEpisodes =
                    RecyclerUtils.chunkList(
                        100,
                        viewModel.eList
                    )
                viewModel.historyList.clear()
                for (i in viewModel.pendingEpisodes!!.indices) {
                    viewModel.pendingEpisodes!![i].let {
                        if (it.isNotEmpty()) {
                            val month = it.first()
                            val end = it.last()
                            // Labels put the lower number first, so a page running from 200 down
                            // to 101 is shown as "101-200". A missing number counts as 0.
                            if ((month.number?.toInt() ?: 0) < (end.number?.toInt() ?: 0)) {
                                viewModel.historyList.add(
                                    (month.number?.toInt()
                                        ?: 0).toString() + "-" + (end.number?.toInt() ?: 0)
                                )
                            } else {
                                viewModel.historyList.add(
                                    (end.number?.toInt()
                                        ?: 0).toString() + "-" + (month.number?.toInt() ?: 0)
                                )
                            }
                        }
                    }
                }
                // From here eList holds only the first page; the full list survives only in
                // pendingEpisodes.
                viewModel.eList = ArrayList(viewModel.pendingEpisodes!![0])
            } else {
                binding.numberList.visibility = View.GONE
            }
            // 选择综艺样式
            if (viewModel.autoSelectEnabled) {
                // This throws if playingEpisodeId is null; initView stores "" rather than null.
                val finalEpisodeId = viewModel.playingEpisodeId!!

                varietyAdapter = ItemTypeAdapter(
                    R.layout.rlv_bottom_variety_show_item,
                    viewModel.eList as MutableList<Any>,
                    0
                )

                varietyAdapter?.apply {
                    this.prefix = finalEpisodeId

                }
                binding.episodesList.adapter = varietyAdapter
                binding.episodesList.layoutManager = LinearLayoutManager(activity)
                // Variety rows use click mode 0 and the grid uses mode 1 of the same listener
                // class.
                varietyAdapter?.setThrottledLongClick(EpisodeClickListener(this@SeasonEpisodeSelectFragment, 0))
            } else {
                // 普通样式
                episodeAdapter = MultiItemAdapter(
                    R.layout.item_season_episode,
                    viewModel.eList as MutableList<Any>,
                    24
                )

                binding.episodesList.adapter = episodeAdapter
                val num = 6
                binding.episodesList.layoutManager = GridLayoutManager(activity, num)
                // 已存在就不再重新创建
                if (gridSpacingDecoration == null) {
                    var horizontalSpacing: Int = DensityUtils.dp(context, 8f)
                    var verticalSpacing: Int = DensityUtils.dp(context, 20f)
                    gridSpacingDecoration = EdgeSpacingDecoration(
                        num, horizontalSpacing, verticalSpacing, false
                    )
                    binding.episodesList.addItemDecoration(gridSpacingDecoration!!)
                }

                // The grid is filled through updateEpisodeAdapter so the sortAsc order applies.
                updateEpisodeAdapter(viewModel.eList)

                episodeAdapter?.setThrottledLongClick(EpisodeClickListener(this@SeasonEpisodeSelectFragment, 1))
            }
            // This adapter is built in both branches. Below 100 episodes the row is hidden, and
            // historyList keeps whatever it held before.
            val historyAdapter = SelectableListAdapter(viewModel.historyList)
            binding.numberList.adapter = historyAdapter
            binding.numberList.layoutManager =
                LinearLayoutManager(activity).apply { orientation = LinearLayoutManager.HORIZONTAL }
            historyAdapter.setThrottledLongClick { _, _, position ->
                historyAdapter.selectedPosition = position
                val pages = viewModel.pendingEpisodes
                // A tap past the last page is ignored; a valid tap shows a copy of that page
                // without changing eList.
                if (pages != null && pages.size > position) {
                    updateEpisodeAdapter(ArrayList(pages[position]))
                }
            }
        }
    }


    /**
     * 更新剧集adapter
     */

    fun updateEpisodeAdapter(items: ArrayList<SeasonEpisodeBean>) {
        val playingIndex = viewModel.playIndex
        if (playingIndex == -1) {
            // A playIndex of -1 becomes 0; the ordering below does not depend on it.
            viewModel.playIndex = 0
        }
        // The incoming order is judged by the first two numbers only: 5, 4, ... counts as
        // reversed, while one item or a missing number (treated as 0) may not.
        var hasReversed =
            items.size > 1 && (items[0].number?.toInt() ?: 0) > (items[1].number?.toInt() ?: 0)
        val currentList = ArrayList<SeasonEpisodeBean>()
        for (item in items) {
            currentList.add(item)
        }
        // The list is reversed only when sortAsc and hasReversed differ. With sortAsc true, 1,2,3
        // becomes 3,2,1 and 3,2,1 stays as it is.
        if (viewModel.sortAsc != hasReversed) {
            currentList.reversed().toMutableList().let {
                episodeAdapter?.setNewData(it as MutableList<Any>)
            }
        } else {
            currentList.let {
                episodeAdapter?.setNewData(it as MutableList<Any>)
            }
        }
    }

    fun showDialog(fm: FragmentManager, listener: EpisodeSelectionHandler) {
        // The listener is stored before show so it is already set when the dialog appears.
        selectListener = listener
        super.show(fm, "BottomAllSelectSeasonsF")
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).also { dialog ->
            (dialog as BottomSheetDialog).setOnShowListener(BottomSheetShowListener(this, dialog, 0))
        }
    }

    companion object {
        /**
         * One static handoff shared by every instance. The caller sets it before showing, initView
         * reads it once, and onDestroy clears it.
         */
        @JvmField
        var pendingEpisodes: List<MovieResult.EpisodeBean>? = null

        @JvmStatic
        fun onSeasonEpisodesLoaded(fragment: SeasonEpisodeSelectFragment, bean: SeasonEpisodeBodyBean) {
            // A null or empty episodes list gives an empty list. The cast relies on toMutableList
            // returning an ArrayList.
            if (bean.episodes.isNullOrEmpty()) {
                fragment.viewModel.eList = ArrayList()
            } else {
                fragment.viewModel.eList =
                    bean.episodes?.toMutableList() as ArrayList<SeasonEpisodeBean>
            }
            // Same threshold as in initView, rechecked because eList has been replaced.
            if (!fragment.viewModel.autoSelectEnabled && fragment.viewModel.eList.size > 29) {
                fragment.binding.sortIcon.visibility = View.VISIBLE
            } else {
                fragment.binding.sortIcon.visibility = View.GONE
            }
            val viewModel = fragment.viewModel
            // This repeats the post from initView, so the updateLiveData observer runs again with
            // the new eList.
            viewModel.launch({
                viewModel.updateLiveData.postValue(null)
            }, {
            }, {
            })
        }
    }

    override fun onDestroy() {
        // After this, a new sheet opened without setting pendingEpisodes again stops early in
        // initView.
        pendingEpisodes = null
        super.onDestroy()
    }

}
