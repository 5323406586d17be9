/*
 * Runs one of many reactions on the short-video playback screen, picked by the integer type fixed
 * at construction. Because it is a Function1, it can be handed to observers and callbacks, which
 * invoke it with their value. Every branch runs with ShortVideoPlayActivity as receiver and reads
 * or writes that activity's fields and its ShortPlayViewModel. The default branch loads a movie:
 * it rebuilds the player's pending list and uuid table, then picks the start episode from the
 * launch intent or from history. If none was found there, it registers another instance with type
 * 3 on movieLive to select the episode later.
 */
package com.nornelix.daqiandy.ui.shortplay

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import app.analytics.EventTracker
import app.analytics.MovieLogAction2
import app.logging2.AppHelper
import com.nornelix.daqiandy.bean.EpisodeSelectedData
import com.nornelix.daqiandy.bean.MovieResult
import com.nornelix.daqiandy.bean.ShortPlayBean
import com.nornelix.daqiandy.bean.VersionBean
import com.nornelix.daqiandy.ui.charactertopic.CharacterTopicTask
import com.nornelix.daqiandy.ui.filmdetail.fragment.LibraryState
import com.nornelix.daqiandy.ui.setting.FunctionObserver
import com.nornelix.daqiandy.ui.share.ShareUtils
import com.nornelix.daqiandy.ui.shortplay.frg.ShortPlaySelectEpisodeFragment
import com.nornelix.daqiandy.ui.update.UpdateDialogFragment
import com.nornelix.daqiandy.ui.vip.PremiumPurchaseWebViewActivity
import com.hugewaves.vidiwave.R
import util.HashUtils

/**
 * The type selects the branch: 0 update prompt, 1 hide bottom bar, 2 ads button, 3 select episode,
 * 4 finish, 5 library toggle, 6 share, 7 hide banner, 8 episode picker, 9 premium page, 10 library
 * state UI, and any other value a movie load.
 */
class ShortVideoPlayAction(
    private val activity: ShortVideoPlayActivity,
    private val type: Int,
) : Function1<Any?, Unit> {
    /**
     * The payload p0 is cast per branch without a check: VersionBean for 0, Boolean for 2,
     * LibraryState for 10 and a nullable MovieBean for the default branch. The other branches
     * ignore it, and a payload of the wrong type throws ClassCastException.
     */
    override fun invoke(p0: Any?) {
        with(activity) {
            when (type) {
                0 -> {
                    val bean = p0 as VersionBean
                    AppHelper.logInfoTagged("versionLiveData = $bean")
                    // An updateType of 0 skips the update prompt entirely.
                    if (bean.updateType != 0) {
                        // The dialog fragment is created once and then reused for later version
                        // emissions.
                        if (updateChecker == null) {
                            updateChecker = UpdateDialogFragment()
                        }
                        // The prompt is shown only when no dialog exists yet or the existing one
                        // is hidden, so repeated version values don't open a second prompt.
                        if (updateChecker == null || updateChecker?.getDialog() == null || !(updateChecker?.getDialog()?.isShowing
                                ?: false)
                        ) {
                            updateChecker?.showUpdate(supportFragmentManager, bean, null)
                        }
                    }
                }

                1 -> {
                    setBottomBarVisible(false)
                }

                2 -> {
                    // Only true enables the ads button; false leaves it as it was rather than
                    // turning it off.
                    if (p0 as Boolean) updateAdsButton(true)
                }

                3 -> {
                    initSelectedEpisode()
                }

                4 -> {
                    finish()
                }

                5 -> {
                    // A logged-in user toggles: an existing added state goes to
                    // updateLibraryState, while a null or not-added state adds the movie. A
                    // logged-out user is sent to requireLogin, with a CharacterTopicTask of type 2
                    // invoked in the callback.
                    if (viewModel.isLogin()) {
                        val value = viewModel.libraryState.value
                        if (value != null && value.isAdded) {
                            viewModel.updateLibraryState(this)
                        } else {
                            viewModel.addToLibrary(this)
                        }
                    } else {
                        viewModel.requireLogin(this) { CharacterTopicTask(this, 2).invoke() }
                    }
                }

                6 -> {
                    // The event is logged before movie is checked, so it is still recorded when
                    // movie is null and nothing is shared.
                    EventTracker.logShortShowEvent(3, viewModel.currentMovieId)
                    movie?.let {
                        val shareShortImgUrl = it.coverVerticalImage
                        val title = it.title
                        val briefIntroduction = it.briefIntroduction
                        // The share text is built from the title, brief introduction, current
                        // movie id and the constant 7. A null result skips the share sheet, but
                        // the report below still runs.
                        val shareContent =
                            ShareUtils.buildShareContent(
                                title,
                                briefIntroduction,
                                viewModel.currentMovieId,
                                7,
                            )
                        if (shareContent != null) {
                            ShareUtils.shareText(
                                this,
                                shareContent,
                                androidx.room.ScreenClickAction(this, 18),
                            )
                        }

                        // Film data is reported through the view model's launch helper; the other
                        // two lambdas do no work.
                        viewModel.launch(
                            { viewModel.reportFilmDataAction() },
                            {},
                            { shortPlayDelayCoroutine() },
                            false,
                            false,
                        )
                    }
                }

                7 -> {
                    binding.frShortPlay.visibility = View.GONE
                }

                8 -> {
                    EventTracker.logShortShowEvent(4, null)
                    // Returns early while the picker is already showing, so a second tap opens no
                    // second dialog; the event above has still been logged.
                    if (shortPlayFragment?.dialog?.isShowing == true) return
                    // Mark only the current episode as selected
                    viewModel.currentMovie?.episodes?.forEach { it.isSelected = false }
                    // selectedEpisode.index must lie within the episode list, otherwise get
                    // throws.
                    viewModel.currentMovie?.episodes?.get(viewModel.selectedEpisode.index)?.isSelected = true
                    val episodeList = viewModel.currentMovie?.episodes
                    if (episodeList != null) {
                        val shortPlaySelectEpisodeFragment =
                            ShortPlaySelectEpisodeFragment()
                        val currencyEnterHasReversed = resumeFlag
                        shortPlaySelectEpisodeFragment.arguments =
                            Bundle().apply {
                                putString("title_param", movie?.title ?: "")
                                // The episodes are copied into a new ArrayList, as the Bundle call
                                // requires one. The copy holds the same episode objects, so it
                                // carries the isSelected flags set above.
                                putParcelableArrayList(
                                    "episode_list_param",
                                    ArrayList(episodeList),
                                )
                                putBoolean("currency_enter_has_reversed", currencyEnterHasReversed)
                                // The previous_episode_count key is put only when movie has a
                                // count, so otherwise the fragment finds the key absent.
                                movie?.previousEpisodeCount?.let {
                                    putInt(
                                        "previous_episode_count",
                                        it,
                                    )
                                }
                                // The ids that rewardCompleteCoroutine collected are handed to the
                                // fragment as a long array.
                                putLongArray(
                                    "ADS_EPISODE_LIST",
                                    viewModel.adsEpisodeList.toLongArray(),
                                )
                            }
                        // The fragment is stored so the isShowing check above can detect this
                        // dialog on the next tap.
                        shortPlayFragment = shortPlaySelectEpisodeFragment
                        shortPlaySelectEpisodeFragment.showDialog(
                            supportFragmentManager,
                            ShortPlayActivityHolder(this),
                        )
                    }
                }

                9 -> {
                    // The movie id may be null; it is passed unchanged to both the event and the
                    // purchase page.
                    val movieId = viewModel.currentMovie?.id
                    EventTracker.logCustomEvent("play_page_pre_button2_click", MovieLogAction2(6, movieId))
                    // activityResultLauncher is cast to a nullable Intent launcher without a
                    // check, so it must hold that type or be null.
                    PremiumPurchaseWebViewActivity.start(
                        this,
                        4,
                        activityResultLauncher as ActivityResultLauncher<Intent>?,
                        64,
                        title = viewModel.currentMovie?.title,
                        movieId = viewModel.currentMovie?.id,
                    )
                }

                10 -> {
                    val state = p0 as LibraryState
                    binding.let {
                        // An added state shows the liked icon and the home_add_library text. Only
                        // a change marked byUser swaps the static icon for the animation view and
                        // plays it.
                        if (state.isAdded) {
                            it.tvDetailFilmList.text = getString(R.string.home_add_library)
                            it.ivDetailFilmListImageView.setImageResource(R.drawable.ic_film_detail_liked)
                            if (state.byUser) {
                                binding.lavDetailFilmListAnimationView.visibility = View.VISIBLE
                                binding.ivDetailFilmListImageView.visibility = View.GONE
                                binding.lavDetailFilmListAnimationView.playAnimation()
                            } else {
                                binding.lavDetailFilmListAnimationView.visibility = View.GONE
                                binding.ivDetailFilmListImageView.visibility = View.VISIBLE
                            }
                        } else {
                            // A not-added state restores the plain like icon and hides the
                            // animation view, so no animation left over from an earlier add stays
                            // visible.
                            it.tvDetailFilmList.text = getString(R.string.home_add_film)
                            it.ivDetailFilmListImageView.setImageResource(R.drawable.ic_short_like)
                            binding.lavDetailFilmListAnimationView.visibility = View.GONE
                            binding.ivDetailFilmListImageView.visibility = View.VISIBLE
                        }
                    }
                    // The result is set on every state change, so whoever started the activity
                    // receives the latest added flag and movie id once it finishes.
                    val backIntent = Intent()
                    backIntent.putExtra("banner_library_result", state.isAdded)
                    backIntent.putExtra("banner_library_id", viewModel.currentMovieId)
                    this.setResult(Activity.RESULT_OK, backIntent)
                }

                else -> {
                    // A null bean is accepted and stored in movie. The rest of the branch reads
                    // viewModel.movie instead, and the title view receives bean?.title.
                    val bean = p0 as MovieResult.MovieBean?
                    movie = bean
                    val correlationTable = viewModel.positionCache
                    // The position table is cleared and the player stopped before the list is
                    // rebuilt, so no entry from the previous movie survives.
                    correlationTable.clear()
                    viewModel.dpPlayer.stopPlay()
                    viewModel.pendingList = ArrayList()
                    // Each episode becomes one ShortPlayBean that carries the current movie id,
                    // its episode id and its cover image.
                    viewModel.movie.episodes?.forEach { episode ->
                        viewModel.pendingList?.add(
                            ShortPlayBean(
                                "success",
                                viewModel.currentMovieId,
                                episode.id,
                                null,
                                episode.coverImage,
                                null,
                            ),
                        )
                    }
                    // Each index gets a fresh uuid, stored both on the bean and in the table under
                    // the same index; for example, index 0 maps to the first bean's uuid. The
                    // player then receives both the list and the table.
                    for (i in 0 until viewModel.pendingList!!.size) {
                        val uuid = HashUtils.randomUuid("toString(...)")
                        if (viewModel.pendingList!![i].playUrl != null) {
                            // The play URL is read here but not preloaded
                            viewModel.dpPlayer
                            viewModel.pendingList!![i].playUrl
                        }
                        viewModel.pendingList!![i].uuid = uuid
                        correlationTable.put(i, uuid)
                    }
                    viewModel.dpPlayer.setData(viewModel.pendingList)
                    viewModel.dpPlayer.setCorrelationTable(correlationTable)
                    // hasInitData is set only after the data and the table have been handed over.
                    viewModel.dpPlayer.hasInitData = true

                    // Missing extras default to 0, and an episode_id of 0 skips the lookup and
                    // falls through to history. currentPosition is divided by 1000 and truncated,
                    // so 12345 becomes 12.
                    val episodeId = intent.getLongExtra("episode_id", 0L)
                    val currentPosition = intent.getLongExtra("currentPosition", 0L)
                    val positionSeconds = (currentPosition / 1000).toInt()
                    var found = false
                    if (episodeId != 0L) {
                        val episodes = viewModel.movie.episodes
                        if (episodes != null) {
                            // This is a linear search for the first episode with the requested id.
                            // On a match, the selection is stored, posted to selectedEpisodeLive,
                            // and the loop stops.
                            for (index in 0 until episodes.size) {
                                val id = episodes[index].id
                                if (id != null && id == episodeId) {
                                    val data = EpisodeSelectedData(index, episodeId, positionSeconds)
                                    viewModel.selectedEpisode = data
                                    viewModel.selectedEpisodeLive.postValue(data)
                                    found = true
                                    break
                                }
                            }
                        }
                    }
                    AppHelper.logInfoTagged("initViewByData===episodeId==$episodeId===needInitHistory===${!found}")
                    // Without an intent match, resumeEpisodeFromHistory runs through launch, but
                    // only for a movie with an id and at least one episode.
                    if (!found) {
                        val currentMovie = viewModel.movie
                        val episodes = currentMovie.episodes
                        if (episodes != null && episodes.isNotEmpty() && currentMovie.id != null) {
                            viewModel.launch(
                                { viewModel.resumeEpisodeFromHistory(episodes) },
                                {},
                                {},
                                false,
                                false,
                            )
                        }
                    }
                    // When nothing matched, a type-3 instance, whose invoke calls
                    // initSelectedEpisode, is registered on movieLive through FunctionObserver.
                    // When an episode matched, initSelectedEpisode is called right away.
                    if (!found) {
                        viewModel.movieLive.observe(
                            this,
                            FunctionObserver(ShortVideoPlayAction(this, 3), 1),
                        )
                    } else {
                        initSelectedEpisode()
                    }
                    // The title shown comes from the incoming bean, not from viewModel.movie.
                    binding.let { it.tvFilmName.text = bean?.title }
                }
            }
        }
    }
}
