package com.nornelix.daqiandy.ui.language.frg

import app.adapter.ItemTypeAdapter
import app.analytics.EventTracker
import android.net.Uri
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback as PermissionCallback
import com.nornelix.base.view.PasswordInputView
import com.nornelix.daqiandy.bean.CricketLiveBean
import com.nornelix.daqiandy.bean.LanguagePreference
import com.nornelix.daqiandy.bean.PlayInfo
import com.nornelix.daqiandy.bean.VipHelpBean
import com.nornelix.daqiandy.config.ConfigKeys
import com.nornelix.daqiandy.ui.charactertopic.StringUtil
import com.nornelix.daqiandy.ui.login.fragment.email.EmailLoginFragment
import com.nornelix.daqiandy.ui.login.phone.PhoneLoginFragment
import com.nornelix.daqiandy.ui.login.frg.whatsapp.EnterCodeBottomSheet
import com.nornelix.daqiandy.ui.login.frg.whatsapp.WhatsAppLoginFragment
import com.nornelix.daqiandy.ui.qrcode.GlideImageEngine
import com.nornelix.daqiandy.ui.qrcode.QRCodeScanActivity
import com.nornelix.daqiandy.ui.setting.LanguagePreferenceSheetFragment
import com.nornelix.daqiandy.ui.setting.SettingActivity
import com.nornelix.daqiandy.ui.sportcircketdetail.CricketContentActivity
import com.nornelix.daqiandy.ui.sportlive.SportLiveTVNewActivity
import com.nornelix.daqiandy.ui.web.GlideCropImageEngine
import com.nornelix.daqiandy.ui.web.WebViewActivity
import com.nornelix.daqiandy.ui.web.WebViewFragment
import com.nornelix.daqiandy.utils.CommonUtils
import com.nornelix.daqiandy.widgets.PasteCallback
import com.hugewaves.vidiwave.R
import com.jeremyliao.liveeventbus.LiveEventBus
import com.yalantis.ucrop.UCrop
import androidx.fragment.app.Fragment as CropLauncher
import com.chad.library.adapter.base.listener.OnItemClickListener as ItemClickListener
import kotlinx.coroutines.launch
import app.analytics.UpdateEvent
import androidx.fragment.app.FragmentActivity
import com.nornelix.daqiandy.bean.Channel
import com.nornelix.daqiandy.bean.ParentalControlBean
import com.nornelix.daqiandy.bean.SeasonEpisodeBean
import com.nornelix.daqiandy.bean.VipSellInfo1
import com.nornelix.daqiandy.dataplatform.DataPlatformManager
import com.nornelix.daqiandy.ui.login.fragment.email.EmailCodeBottomSheetFragment
import com.nornelix.daqiandy.ui.login.phone.EnterCodeDialogFragment
import com.nornelix.daqiandy.ui.parental.ParentalControlActivity
import com.nornelix.daqiandy.ui.report.ReportVideoDialogFragment
import com.nornelix.daqiandy.ui.shortplay.frg.ShortPlaySelectEpisodeFragment
import com.nornelix.daqiandy.ui.sportcircketdetail.frg.CricketDetailFragment
import com.nornelix.daqiandy.ui.sportvideo.fragment.ImageLoaderEngine
import com.nornelix.daqiandy.ui.usermessageComplete.UserMessageCompleteActivity
import com.nornelix.daqiandy.ui.vip.RenewVipDialog
import com.nornelix.daqiandy.ui.web.GlideCropImageLoader
import com.nornelix.daqiandy.ui.web.InviteUserWebViewActivity
import app.binding.ParentalControlSettingBinding
import app.binding.UserMessageCompleteBinding
import membership.MemberUtils
import navigation.LiveTvNavigator
import com.scwang.smart.refresh.layout.api.RefreshLayout as ContentLayoutHolder
import com.nornelix.daqiandy.ui.shortplay.dismissDialogAndRefresh
import com.nornelix.daqiandy.ui.shortplay.ShortVideoPlayActivity
import app.binding.ActivityShortPlayBinding
import app.logging2.AppHelper
import kotlinx.coroutines.Dispatchers
import androidx.lifecycle.lifecycleScope
import android.app.Activity
import com.luck.picture.lib.engine.CropFileEngine
import com.chad.library.adapter.base.BaseQuickAdapter as RecyclerAdapter

/**
 * The branches of [CallbackDispatcher] that no app code constructs and that read members standing
 * nowhere in the tree: the item click of kind 13 (the short play episode sheet, which takes its
 * clicks through its own listener; ShortPlayViewModel.saveEpisodeHistory) and the code inputs of
 * kinds 2 and 3 (the email and phone code sheets, which read their codes themselves;
 * EmailCodeBottomSheetFragment.onCodeInput, EnterCodeDialogFragment.onCodeInput). They stay out of
 * the build, unchanged, until a screen builds a CallbackDispatcher of such a kind.
 */
internal class CallbackDispatcherUnstarted(val target: Any, val kind: Int) {
    fun onItemClick(adapter: RecyclerAdapter<*, *>, view: View, position: Int) {
        when (kind) {
            13 -> {
                val episodeFragment = target as ShortPlaySelectEpisodeFragment
                val seasonBean: SeasonEpisodeBean = adapter.data[position] as SeasonEpisodeBean
                // Episodes are only switched when the season being viewed is the one that is
                // playing. Otherwise the tap just closes the sheet.
                val isVipFlow = episodeFragment.viewModel.displayGroup == episodeFragment.viewModel.playingGroup
                val id = seasonBean.id
                if (id != null) {
                    val episodeId = id.toLong()
                    val listener = episodeFragment.activityHolder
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
                                if (vipEpisode && MemberUtils.isVip()) {
                                    val ids = activity.viewModel.adsEpisodeList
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
        }
    }

    fun onInputCompleted(code: String) {
        when (kind) {
            2 -> EmailCodeBottomSheetFragment.onCodeInput(target as EmailCodeBottomSheetFragment, code)
            3 -> EnterCodeDialogFragment.onCodeInput(target as EnterCodeDialogFragment, code)
        }
    }
}
