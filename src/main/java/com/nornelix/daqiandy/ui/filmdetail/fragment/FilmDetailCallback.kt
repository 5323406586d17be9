/*
 * Runs one of several film detail callbacks on a single untyped value, with the case fixed when
 * the object is built. The cases cover showing and hiding ads, opening the season and episode
 * picker, applying sort order and the chosen episode, restoring the history episode, re-sorting
 * the list, and filling the similar films and actor lists. Each case casts the value to the type
 * it expects, so a value of the wrong type throws ClassCastException. The cases share state on the
 * fragment, such as movie, adapter, isEnabled, title and shareDialog. Case 3 also writes the
 * selection in the hosting activity's view model.
 */
package com.nornelix.daqiandy.ui.filmdetail.fragment

import app.dispatch.CallbackDispatcher as ItemClickAction
import membership.MemberUtils as VipChecker
import app.adapter.ActorAdapter
import app.adapter.CategoryAdapter
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.media3.exoplayer.f_2
import androidx.recyclerview.widget.LinearLayoutManager
import com.nornelix.base.dialog.DialogClickListener
import com.nornelix.daqiandy.bean.EpisodeSelectedData
import com.nornelix.daqiandy.bean.MovieResult
import com.nornelix.daqiandy.member.VipManager
import com.nornelix.daqiandy.room.entity.FilmSeasonHistoryEntity
import com.nornelix.daqiandy.ui.filmdetail.VideoContentActivity
import com.nornelix.daqiandy.utils.SpacingItemDecoration
import com.nornelix.daqiandy.widgets.player.DetailPlayer
import com.hugewaves.vidiwave.R
import com.jeremyliao.liveeventbus.LiveEventBus
import app.media2.ActionRouter
import app.util3.AppHelper
import app.util3.RecyclerUtils
import app.common.CoreUtils

/**
 * Callbacks of [FilmDetailFragment]; [caseIndex] picks which one runs.
 */
class FilmDetailCallback(
    val fragment: FilmDetailFragment,
    val caseIndex: Int
) : (Any?) -> Unit {

    /**
     * Needed because the Pair and list inputs are cast to generic types that cannot be checked at
     * runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: Any?) {
        when (caseIndex) {
            // Shows the bottom native ad once
            0 -> {
                // Expects a non-null Boolean, and false does nothing.
                if (o as Boolean) {
                    // The observer is registered once, together with the first ad load.
                    f_2.v("showAds=====", fragment.isLoaded)
                    // isLoaded is set before the observer and the placement are set up, so later
                    // true values do not register a second observer or set the ad up again. If
                    // there is no activity yet, nothing is marked and a later call can try again.
                    if (!fragment.isLoaded) {
                        val activity = fragment.activity
                        if (activity != null) {
                            fragment.isLoaded = true
                            LiveEventBus.get<Any>("film_detail_bottom_ads").observe(fragment, ChangeObserver(fragment, 0))
                            fragment.binding.adsView.visibility = View.VISIBLE
                            fragment.binding.adsView.initPlacement(activity, "film_detail_bottom_ads")
                            fragment.binding.adsView.setOnAdsNativeListener(ActionRouter(fragment, 11))
                        }
                    }
                }
            }
            1 -> {
                if (fragment.host != null) {
                    fragment.viewModel
                }
            }
            // Opens the season / episode selection dialog
            2 -> {
                // Returns early while the previous picker is still showing, so repeated taps
                // cannot stack dialogs.
                val dialog = fragment.shareDialog?.dialog
                if (dialog != null && dialog.isShowing) {
                    return
                }
                // Nothing opens when the movie or its episode list is null. Missing fields fall
                // back to -1 for the season number and to 0 or false elsewhere.
                val seasons = fragment.movie?.seasons
                val seasonNumber = fragment.movie?.seasonNumber ?: -1
                val episodes = fragment.movie?.episodes
                if (episodes != null) {
                    val isVarietyShow = fragment.movie?.movieType == 3
                    val title = fragment.movie?.title ?: ""
                    // isEnabled holds the reversed-order flag and is passed to the picker under
                    // currency_enter_has_reversed.
                    val hasReversed = fragment.isEnabled
                    val movieType = fragment.movie?.movieType
                    val memberLevel = fragment.movie?.memberLevel
                    val lastEpisodeCount = fragment.movie?.lastEpisodeCount
                    val serverTime = fragment.movie?.serverTime
                    val id = fragment.movie?.id
                    val countdownHour = fragment.movie?.countdownHour
                    val isFilmWoolUser = fragment.movie?.isFilmWoolUser() ?: false
                    val countdownHourNew = fragment.movie?.countdownHourNew
                    val seasonEpisodeSelectFragment = SeasonEpisodeSelectFragment()
                    val bundle = Bundle()
                    bundle.putInt("season_number_param", seasonNumber)
                    bundle.putInt("first_movieType", movieType ?: 0)
                    bundle.putInt("movie_member_level", memberLevel ?: 0)
                    bundle.putInt("movie_last_episode_count", lastEpisodeCount ?: 0)
                    bundle.putInt("movie_countdown_hour", countdownHour ?: 0)
                    bundle.putInt("movie_countdown_hour_new", countdownHourNew ?: 0)
                    bundle.putLong("movie_id", id ?: 0L)
                    bundle.putLong("movie_server_time", serverTime ?: 0L)
                    bundle.putString("title_param", title)
                    if (seasons != null) {
                        bundle.putParcelableArrayList("season_param", ArrayList(seasons))
                    }
                    // The episodes go through a companion field instead of the bundle and are set
                    // before the dialog is shown.
                    SeasonEpisodeSelectFragment.pendingEpisodes = episodes
                    bundle.putBoolean("variety_show_type_param", isVarietyShow)
                    bundle.putBoolean("currency_enter_has_reversed", hasReversed)
                    bundle.putBoolean("movie_is_film_wool_user", isFilmWoolUser)
                    seasonEpisodeSelectFragment.arguments = bundle
                    // Storing the dialog here lets the isShowing check above find it on the next
                    // call.
                    fragment.shareDialog = seasonEpisodeSelectFragment
                    val childFragmentManager = fragment.childFragmentManager
                    seasonEpisodeSelectFragment.showDialog(childFragmentManager, EpisodeSelectionHandler(fragment))
                }
            }
            // Applies the sort order and the selected episode id
            3 -> {
                // Expects a Pair of a reversed flag and an episode id string, where a null id
                // becomes an empty title.
                val pair = o as Pair<*, *>
                fragment.isEnabled = pair.first as Boolean
                fragment.title = (pair.second as String?).orEmpty()
                val size = fragment.movie?.episodes?.size ?: 0
                // The sort button appears only for more than 29 episodes, for example 30. The true
                // tag marks it as set up, so the listener is attached once.
                if (size > 29) {
                    if (fragment.binding.sortList.tag != true) {
                        fragment.binding.sortList.tag = true
                        fragment.binding.sortList.visibility = View.VISIBLE
                        fragment.binding.sortList.setOnClickListener(DialogClickListener(fragment, 3))
                    }
                }
                // Reverses the list only when reversal is wanted and the adapter is not already
                // reversed, so repeated calls do not flip it back.
                if (fragment.isEnabled && fragment.adapter?.isReversed != true) {
                    val list = fragment.adapter?.data?.reversed()
                    val adapter = fragment.adapter
                    adapter?.isReversed = fragment.isEnabled
                    adapter?.setList(list)
                }
                if (!TextUtils.isEmpty(fragment.title)) {
                    // The title must hold a numeric id; any other text throws
                    // NumberFormatException.
                    val parseLong = java.lang.Long.parseLong(fragment.title)
                    // If no episode matches, the index stays 0 and the first row is selected. With
                    // duplicate ids, the last match wins.
                    var selectedIndex = 0
                    fragment.adapter?.data?.forEachIndexed { index, episode ->
                        if ((episode as MovieResult.EpisodeBean).id == parseLong) {
                            selectedIndex = index
                        }
                    }
                    fragment.refreshEpisode(false, EpisodeSelectedData(selectedIndex, 0L, 0), false)
                    // This index counts positions in movie.episodes in stored order, not in the
                    // possibly reversed adapter list, and it is used to sync the host's selection.
                    fragment.movie?.episodes?.forEachIndexed { index, episode ->
                        if ((episode as MovieResult.EpisodeBean).id == parseLong) {
                            val host = fragment.host
                            if (host != null) {
                                val viewModel = (host as VideoContentActivity).viewModel
                                val currentIndex = viewModel.episodeSelection.index
                                val episodes = viewModel.movie?.episodes
                                if (!episodes.isNullOrEmpty()) {
                                    var target = index
                                    var changed = false
                                    // Flags are rewritten only when the index differs from the
                                    // view model's current one. For example, with current index 2
                                    // and index 5, only episode 5 is left marked as selected.
                                    if (index != currentIndex) {
                                        for (i in episodes.indices) {
                                            episodes[i].isSelected = i == index
                                        }
                                        changed = true
                                    }
                                    // Out of range falls back to the first episode
                                    if (target < 0 || target >= episodes.size) {
                                        changed = true
                                        target = 0
                                    }
                                    // target is in range at this point, so on a non-empty list
                                    // this read cannot go out of bounds.
                                    val selected = episodes[target]
                                    if (changed) {
                                        // A new selection is assigned only on a change, so picking
                                        // the same episode again keeps the existing object. A null
                                        // episode id becomes 0.
                                        viewModel.episodeSelection = EpisodeSelectedData(target, selected.id ?: 0L, 0)
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Selects the episode stored in the season history
            4 -> {
                val entity = o as FilmSeasonHistoryEntity
                // hasReSort chooses whether indices are counted on the reversed list, so each
                // index matches a list in that order.
                val list = if (entity.hasReSort) {
                    fragment.movie?.episodes?.reversed()
                } else {
                    fragment.movie?.episodes
                }
                list?.forEachIndexed { index, episode ->
                    if (!TextUtils.isEmpty(entity.episodeId)) {
                        val episodeId = entity.episodeId
                        if (episodeId?.toLong() == episode.id) {
                            fragment.adapter?.selectEpisode(EpisodeSelectedData(index, 0L, 0), fragment.isEnabled)
                        }
                    }
                }
            }
            // Re-sorts the episode list and keeps the current episode selected
            5 -> {
                // Expects a Pair of a scroll-to-selection flag and a history entity.
                val pair = o as Pair<*, *>
                val list = if ((pair.second as FilmSeasonHistoryEntity).hasReSort) {
                    fragment.movie?.episodes?.reversed()
                } else {
                    fragment.movie?.episodes
                }
                val episodeSelectedData = EpisodeSelectedData(0, 0L, 0)
                var shouldSelect = true
                if (list != null) {
                    val mutableList = list.toMutableList()
                    val adapter = fragment.adapter
                    if (adapter != null) {
                        // The current episode is read at the adapter's selected index, or 0 if
                        // none, from the old list and then found by equality in the new order. For
                        // example, index 0 of 40 episodes becomes 39 after reversal.
                        val index = adapter.selectedEpisode?.index ?: 0
                        val episode = adapter.data[index]
                        var newIndex = 0
                        mutableList.forEachIndexed { i, item ->
                            if (episode == item) {
                                newIndex = i
                            }
                        }
                        // Reselecting is skipped when the position is unchanged, when the list is
                        // null, or when there is no adapter.
                        if (index != newIndex) {
                            episodeSelectedData.index = newIndex
                        } else {
                            shouldSelect = false
                        }
                    } else {
                        shouldSelect = false
                    }
                } else {
                    shouldSelect = false
                }
                // The new list is set before selecting so that the selection applies to the
                // reordered rows.
                fragment.adapter?.setList(list)
                if (shouldSelect) {
                    fragment.adapter?.selectEpisode(episodeSelectedData, fragment.isEnabled)
                }
                // If the flag is false, or no reselection happened, the index stays 0 and the list
                // scrolls to the top.
                if (pair.first as Boolean) {
                    fragment.binding.rvDetailDramas.scrollToPosition(episodeSelectedData.index)
                } else {
                    fragment.binding.rvDetailDramas.scrollToPosition(0)
                }
            }
            // Fills the similar films list
            6 -> {
                // A null list gives the player null recommendations and the grid an empty list, so
                // the empty view below is shown.
                val list = o as ArrayList<MovieResult.MovieBean>?
                val host = fragment.host
                if (host != null) {
                    ((host as VideoContentActivity).getPlayer() as DetailPlayer).setRecommends(list)
                }
                val contents = list?.mapTo(ArrayList()) { it.toCategoryHomeContent() } ?: ArrayList()
                val categoryAdapter = CategoryAdapter(contents, R.layout.item_normal_classification_fit, fragment.vipPageName, false)
                fragment.binding.rvDetailSimilar.adapter = categoryAdapter
                CoreUtils.setThrottledLongClick(categoryAdapter, ItemClickAction(fragment, categoryAdapter, 21))
                // Inflating with no parent means the empty view takes no layout params from a
                // root.
                val view = LayoutInflater.from(fragment.context).inflate(R.layout.layout_empty_view, null, false)
                categoryAdapter.setEmptyView(view)
            }
            // Fills the actor list, hidden when empty
            7 -> {
                // A non-empty list builds a horizontal row with 12 dp and 8 dp spacing values each
                // time this runs, and an empty list hides the row.
                val list = o as MutableList<MovieResult.ActorBean>
                if (list.isNotEmpty()) {
                    fragment.binding.rvDetailActors.layoutManager =
                        LinearLayoutManager(fragment.requireContext(), LinearLayoutManager.HORIZONTAL, false)
                    RecyclerUtils.applySpacing(
                        fragment.binding.rvDetailActors,
                        SpacingItemDecoration(AppHelper.dpToPx(12.0f).toInt(), AppHelper.dpToPx(8.0f).toInt())
                    )
                    val actorAdapter = ActorAdapter(R.layout.item_detail_film_star_classification, list)
                    fragment.binding.rvDetailActors.adapter = actorAdapter
                    fragment.binding.rvDetailActors.visibility = View.VISIBLE
                    CoreUtils.setThrottledLongClick(actorAdapter, ItemClickAction(list, fragment, 22))
                } else {
                    fragment.binding.rvDetailActors.visibility = View.GONE
                }
            }
            // Hides the ad for members
            else -> {
                // Any other case index expects an Int. Only a positive value leads to the check,
                // and this case can only hide the ad, never show it.
                if ((o as Int) > 0) {
                    // Reading the lazy value forces it to initialize before isVip is called.
                    VipManager.lazyHolder.value
                    if (VipChecker.isVip()) {
                        fragment.binding.adsView.visibility = View.GONE
                    }
                }
            }
        }
    }
}
