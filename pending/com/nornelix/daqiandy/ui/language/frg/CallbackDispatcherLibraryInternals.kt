package com.nornelix.daqiandy.ui.language.frg

import app.analytics.UpdateEvent
import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener as ActivityCallback
import com.google.android.gms.tasks.OnSuccessListener
import com.nornelix.daqiandy.bean.Channel
import com.nornelix.daqiandy.bean.ParentalControlBean
import com.nornelix.daqiandy.bean.SeasonEpisodeBean
import com.nornelix.daqiandy.bean.VipSellInfo1
import com.nornelix.daqiandy.dataplatform.DataPlatformManager
import com.nornelix.daqiandy.ui.login.fragment.email.EmailCodeBottomSheetFragment
import com.nornelix.daqiandy.ui.login.phone.EnterCodeDialogFragment
import com.nornelix.daqiandy.ui.parental.ParentalControlActivity
import com.nornelix.daqiandy.ui.report.ReportVideoDialogFragment
import com.nornelix.daqiandy.ui.shortplay.ShortVideoPlayActivity
import com.nornelix.daqiandy.ui.shortplay.frg.ShortPlaySelectEpisodeFragment
import com.nornelix.daqiandy.ui.sportcircketdetail.frg.CricketDetailFragment
import com.nornelix.daqiandy.ui.sportvideo.fragment.ImageLoaderEngine
import com.nornelix.daqiandy.ui.usermessageComplete.UserMessageCompleteActivity
import com.nornelix.daqiandy.ui.vip.LambdaDispatcher
import com.nornelix.daqiandy.ui.vip.RenewVipDialog
import com.nornelix.daqiandy.ui.web.GlideCropImageLoader
import com.nornelix.daqiandy.ui.web.InviteUserWebViewActivity
import com.nornelix.daqiandy.widgets.player.JZMediaExo
import com.mbridge.msdk.config.activity.backdispatcher.b_2
import com.mbridge.msdk.config.component.vc.VCCpt
import com.unity3d.ads.adplayer.AndroidWebViewContainer
import com.unity3d.ads.core.data.datasource.AndroidAppSetIdDataSource
import app.binding.ActivityShortPlayBinding
import app.binding.ParentalControlSettingBinding
import app.binding.UserMessageCompleteBinding
import kotlinx.coroutines.Dispatchers
import app.logging2.AppHelper
import media.MediaUri
import membership.MembershipState
import navigation.LiveTvNavigator
import playback.PlaybackSource
import playback.PlayerEventListener
import playback.SourceBuilder
import com.scwang.smart.refresh.layout.api.RefreshLayout as ContentLayoutHolder
import com.nornelix.daqiandy.ui.sportvideo.fragment.ResultListener

/**
 * The library kinds' code moved out of [CallbackDispatcher], which the app never constructs: the
 * ad view's, the film-language sheet's, the media source's, the web view insets' and the app-set
 * id's callbacks, and the kinds of the parental-control, report, episode, cricket channel,
 * nickname and renew-plan lists, the email and phone code inputs and two crop screens, whose
 * dispatchers no code creates. It stays out of the build.
 */
object CallbackDispatcherLibraryInternals {
    // The whole methods that serve only library kinds.
    /**
     * Ignores kind; target must be a VCCpt.
     */
    override fun a() {
        VCCpt.f(target as VCCpt)
    }

    override fun onSheetResult(result: ContentLayoutHolder) {
        // Ignores kind; target must be a LanguageFragment. The ad-refresh event is posted even
        // when the fragment is detached and no reload runs.
        val fragment = target as LanguageFragment
        val activity = fragment.activity
        if (activity != null) {
            val viewModel = fragment.viewModel
            viewModel.reload(activity)
        }
        LiveEventBus.get("film_language_bottom_ad").post(UpdateEvent())
    }

    /**
     * Ignores kind; target must be a SourceBuilder.
     */
    override fun createMediaSource(uri: MediaUri): PlaybackSource {
        return JZMediaExo.buildMediaSource(target as SourceBuilder, uri)
    }

    /**
     * Ignores kind; target must be an AndroidWebViewContainer.
     */
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        return AndroidWebViewContainer.b(target as AndroidWebViewContainer, view, insets)
    }

    /**
     * Ignores kind; target must be a LambdaDispatcher.
     */
    override fun onSuccess(result: Any?) {
        AndroidAppSetIdDataSource.a(target as LambdaDispatcher, result)
    }

    fun onItemClick(adapter: RecyclerAdapter<*, *>, view: View, position: Int) {
        when (kind) {
            7 -> {
                val holder = target as ParentalControlActivity
                val currentPosition = holder.adapter.selectedPosition
                var newPosition = position
                // A tap at or before the current selection selects the row above it, clamped at 0.
                // With the selection at 3, tapping 2 selects 1, tapping 5 selects 5, and tapping 0
                // gives -1, which becomes 0.
                if (newPosition <= currentPosition) {
                    newPosition = position - 1
                }
                holder.adapter.selectedPosition = if (newPosition < 0) 0 else newPosition
                holder.selectedRating = (holder.adapter.items[holder.adapter.selectedPosition] as ParentalControlBean).rating
                (holder.binding as ParentalControlSettingBinding).parentalSettingText.isSelected = holder.selectedRating != holder.initialRating
                // The whole range is refreshed so both the old and the new selected rows redraw.
                holder.adapter.notifyItemRangeChanged(0, holder.adapter.items.size)
            }

            10 -> ReportVideoDialogFragment.onReportTypeClick(target as ReportVideoDialogFragment, adapter, view, position)

            13 -> {
                val episodeFragment = target as ShortPlaySelectEpisodeFragment
                val seasonBean: SeasonEpisodeBean = adapter.items[position] as SeasonEpisodeBean
                // Episodes are only switched when the season being viewed is the one that is
                // playing. Otherwise the tap just closes the sheet.
                val isVipFlow = episodeFragment.viewModel.currentSeasonIndex == episodeFragment.viewModel.playingSeasonIndex
                val id = seasonBean.id
                if (id != null) {
                    val episodeId = id.toLong()
                    val listener = episodeFragment.listener
                    if (listener != null) {
                        val number = seasonBean.number ?: 0
                        val previousCount = episodeFragment.previousEpisodeCount
                        // Counts as a paid episode only when previousEpisodeCount is known and the
                        // episode number exceeds it. With a count of 10, episode 11 is paid and 10
                        // is not. A null number becomes 0 and is never paid.
                        val vipEpisode = previousCount != null && number > previousCount
                        val activity = listener.activity

                        if (isVipFlow) {
                            // Locate the tapped episode in the movie's episode list
                            var selectedIndex = 0
                            activity.movie?.episodes?.forEachIndexed { index, episodeBean ->
                                if (episodeId == episodeBean.id) {
                                    selectedIndex = index
                                }
                            }

                            if (activity.movie?.id != null) {
                                val viewModel = activity.viewModel
                                if (viewModel != null) {
                                    val episodeIdText = episodeId.toString()
                                    viewModel.launch(
                                        { viewModel.saveEpisodeHistory(-1L, episodeIdText) },
                                        { },
                                        { }
                                    )
                                }
                            }

                            // Tapping the episode already playing skips the move and the
                            // reporting. History is still saved above and the sheet is still
                            // dismissed.
                            if (activity.viewModel.retryCount != selectedIndex) {
                                // isFirstLoad is raised only when the new index also differs from
                                // lastIndex.
                                if (activity.viewModel.lastIndex != selectedIndex) {
                                    activity.viewModel.isFirstLoad = true
                                }
                                activity.viewModel.retryCount = selectedIndex

                                AppHelper.logInfoTagged("short===clickEpisode==vipEpisode==$vipEpisode")
                                activity.updateEpisodeTitle(selectedIndex)
                                (activity.binding as ActivityShortPlayBinding).listPlayerView.moveToPosition(selectedIndex)

                                // Episode past the free count whose id is not in the view model's id list
                                if (vipEpisode && MembershipState.isVipActive()) {
                                    val ids = activity.viewModel.episodeIds
                                    val specificEpisodeId = activity.viewModel.movie?.episodes?.get(selectedIndex)?.id
                                    if (!ids.contains(specificEpisodeId)) {
                                        activity.loadVipEpisode(selectedIndex)
                                        episodeFragment.dismiss()
                                        // This path dismisses the sheet itself, so returning here
                                        // avoids reaching the dismiss at the end.
                                        return
                                    }
                                }

                                if (activity.movie == null) {
                                    DataPlatformManager.getInstance().reportMovieActionWithTime(1, activity.viewModel.currentMovieId.toString())
                                } else {
                                    DataPlatformManager.getInstance().reportMovieData(
                                        1,
                                        activity.movie?.countryIds,
                                        activity.movie?.movieType,
                                        activity.movie?.tagIds,
                                        (-1L).toString()
                                    )
                                }
                            }
                        }
                    }
                }

                episodeFragment.dismiss()
            }

            15 -> {
                val holder = target as CricketDetailFragment
                val activity = holder.activity
                // Nothing happens when the fragment is detached or the channel has no id.
                if (activity != null) {
                    val channelBean = holder.channelAdapter.items[position] as Channel
                    val id = channelBean.id
                    if (id != null) {
                        LiveTvNavigator.open(id.toLong(), activity)
                    }
                }
            }

            18 -> {
                val activity = target as UserMessageCompleteActivity
                activity.adapter.selectedPosition = position
                // The full-range refresh clears the previous highlight. The chosen name is then
                // copied into the field, and the field's background and the "name exists" hint are
                // reset.
                activity.adapter.notifyItemRangeChanged(0, activity.adapter.itemCount)
                (activity.binding as UserMessageCompleteBinding).etName.setText(activity.adapter.items[position] as CharSequence)
                (activity.binding as UserMessageCompleteBinding).ctName.setBackgroundResource(R.drawable.shape_edit_bg)
                (activity.binding as UserMessageCompleteBinding).tvNameExist.setVisibility(View.GONE)
                EventTracker.trackEditProfileNicknameClick(1)
            }

            else -> {
                val dialog = target as RenewVipDialog
                val info = adapter.items[position] as VipSellInfo1
                // The selection is stored in the dialog's view model and the adapter is fully
                // redrawn, leaving exactly one plan highlighted.
                dialog.adapter?.selectedPosition = position
                dialog.viewModel.selectedInfo = info
                adapter.notifyDataSetChanged()
            }
        }
    }

    fun onInputCompleted(code: String) {
        when (kind) {
            2 -> EmailCodeBottomSheetFragment.onCodeInput(target as EmailCodeBottomSheetFragment, code)
            3 -> EnterCodeDialogFragment.onCodeInput(target as EnterCodeDialogFragment, code)
        }
    }

    fun startCrop(dispatcher: CropLauncher, uri1: Uri, uri2: Uri, list: ArrayList<String>) {
        when (kind) {
            17 -> {
                val activity = target as FragmentActivity
                val uCropOps = UCrop.of(uri1, uri2, list)
                uCropOps.setImageEngine(ImageLoaderEngine())
                uCropOps.start(activity, dispatcher, UCrop.REQUEST_CROP)
            }

            20 -> {
                val holder = target as InviteUserWebViewActivity
                val uCropOps = UCrop.of(uri1, uri2, list)
                uCropOps.setImageEngine(GlideCropImageLoader())
                uCropOps.start(holder, dispatcher, UCrop.REQUEST_CROP)
            }

        }
    }
}
