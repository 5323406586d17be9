package com.nornelix.daqiandy.ui.homepage

import android.app.Activity
import android.graphics.SurfaceTexture
import android.net.Uri
import android.net.wifi.p2p.WifiP2pDevice
import android.view.Surface
import android.view.View
import android.widget.PopupWindow
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.view.hooks.installSafeClick
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.Gson
import com.nornelix.daqiandy.app.AppConstants
import com.nornelix.daqiandy.app.DqApplication
import com.nornelix.daqiandy.bean.BannerBean
import com.nornelix.daqiandy.bean.CricketScoreTeam
import com.nornelix.daqiandy.bean.PlayerBufferBean
import com.nornelix.daqiandy.bean.PlayerLoadingBufferBean
import com.nornelix.daqiandy.dataplatform.DataPlatformManager
import com.nornelix.daqiandy.room.entity.FilmEntity
import logging.LogUtil as LogHelper
import com.nornelix.daqiandy.ui.download.WifiDirectFragment
import com.nornelix.daqiandy.ui.download.WifiDirectFragmentHolder
import com.nornelix.daqiandy.ui.filmdetail.fragment.UiTaskRunnable
import com.nornelix.daqiandy.ui.livetv.LiveTvFragment
import com.nornelix.daqiandy.ui.livetvdetail.LiveTvVideoDetailActivity
import com.nornelix.daqiandy.ui.login.fragment.email.EmailCodeBottomSheetFragment
import com.nornelix.daqiandy.ui.login.fragment.email.EmailLoginFragment
import com.nornelix.daqiandy.ui.login.phone.PhoneLoginFragment
import com.nornelix.daqiandy.ui.login.frg.whatsapp.WhatsAppLoginFragment
import com.nornelix.daqiandy.ui.main.GuideStep
import com.nornelix.daqiandy.ui.main.MainActivity
import com.nornelix.daqiandy.ui.parental.ParentalControlDialogFragment
import com.nornelix.daqiandy.ui.splash.SplashActivity
import com.nornelix.daqiandy.ui.splash.SplashCountdownTimer
import com.nornelix.daqiandy.ui.sportcircketdetail.cricketschedule.CricketScheduleFragment
import com.nornelix.daqiandy.ui.sportcircketdetail.scorecard.CricketScoreCardTeamFragment
import com.nornelix.daqiandy.ui.sporttype.SportTypeFragment
import com.nornelix.daqiandy.ui.web.FragmentRationaleHandler as BrandsVideoListener
import com.nornelix.daqiandy.ui.wifidirect.WifiDirectTransferService
import com.nornelix.daqiandy.utils.BluetoothConnector
import com.nornelix.daqiandy.utils.CommonUtils
import com.nornelix.daqiandy.utils.PreferenceHelper
import com.nornelix.daqiandy.utils.WifiDirectHelper
import com.nornelix.daqiandy.widgets.ads.RewardAdController
import com.nornelix.daqiandy.widgets.player.AdvertisePlayer1
import com.nornelix.daqiandy.widgets.player.CastScreenView
import com.nornelix.daqiandy.widgets.player.DetailPlayer
import com.nornelix.daqiandy.widgets.player.JZMediaExo
import com.hugewaves.vidiwave.R
import events.StartupEvent
import app.logging2.AppHelper
import zip.ResourceHolder
import app.util3.loadImageSafeWithDefaults
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import app.listener.LiveTvChannelPopWindow
import reward.RewardViewController
import ads.RewardVideoListener as TopViewUtil
import app.startup2.StartupTracker
import java.io.IOException
import java.io.InputStream
import java.nio.ByteBuffer

/**
 * The branches of [TaskRunnable.run] for kinds 5 (the phone login sheet's height), 7 (the main
 * screen's guide) and a first form of 16 (the Wi-Fi Direct receive, which [TaskRunnable] hands to
 * the transfer service), which no app code constructs and which read members that stand nowhere
 * in the tree. They stay out of the build, unchanged, until a screen
 * posts a TaskRunnable of such a kind.
 */
internal class TaskRunnableUnstarted(val argument: Any?, val receiver: Any?, val kind: Int) {
    fun run() {
        when (kind) {
            5 -> {
                PhoneLoginFragment.adjustSheetHeight(
                    argument as PhoneLoginFragment,
                    receiver as View
                )
            }
            7 -> {
                (argument as MainActivity).hideGuide(receiver as GuideStep)
            }
            16 -> {
                val wrapper: WifiDirectFragmentHolder = argument as WifiDirectFragmentHolder
                val jsonString: String = receiver as String
                val fragment: WifiDirectFragment = wrapper.fragment
                WifiDirectFragment.logConnect("receiveJson success length:${jsonString.length}")
                AppHelper.logDebugXLog("BluetoothTransFragment onJsonReceiveSuccess:$jsonString")
                // Malformed JSON gives null here rather than throwing, and the null check below
                // handles it.
                val payload = runCatching {
                    Gson().fromJson<WifiDirectFragment.WifiDirectTransferPayload>(
                        jsonString,
                        WifiDirectFragment.WifiDirectTransferPayload::class.java
                    )
                }.getOrNull()
                val filmEntity: FilmEntity? = payload?.getFilmEntity()
                // The import needs the film entity, so a payload without one is treated the same
                // as a failed parse and the link is dropped.
                if (payload == null || filmEntity == null) {
                    WifiDirectFragment.logConnect("receiveJson parse failed")
                    fragment.wifiDirectUtils.disconnect()
                    return
                }
                val subtitles = payload.getSubtitles()
                // Runs in the view lifecycle scope, so the import is cancelled if the fragment's
                // view is destroyed.
                fragment.viewLifecycleOwner.lifecycleScope.launch {
                    try {
                        AppHelper.disDownloadMeHelper.importFromReceiver(
                            filmEntity.filmId,
                            filmEntity.episodesId,
                            filmEntity.episodesName,
                            filmEntity.episodesPlayUrl,
                            filmEntity.episodesHdUrl,
                            filmEntity.filmCoverImg,
                            filmEntity.filmName,
                            filmEntity.seasonId,
                            filmEntity.totalSeasons,
                            filmEntity.episodesSort,
                            filmEntity.definition,
                            filmEntity.sourceJumpUrl,
                            filmEntity.duration,
                            filmEntity.totalSeasons,
                            filmEntity.thirdEpisodesId,
                            filmEntity.coursePlatform,
                            subtitles ?: emptyList(),
                        )
                        // The import can outlast the fragment. Success handling is posted back and
                        // skipped when the fragment is no longer added.
                        AppHelper.androidHandler.post {
                            if (!fragment.isAdded) {
                                WifiDirectFragment.logConnect("receiveJson import fragment not added")
                                return@post
                            }
                            WifiDirectFragment.logConnect("success:${payload.getFilmEntity()?.episodesName}")
                            AppHelper.logDebugXLog("onJsonReceiveSuccess=>${payload.getFilmEntity()?.episodesName}=> ${payload.getFilmEntity()?.episodesPlayUrl}")
                            CommonUtils.showToastResource(R.string.Sucessful)
                            fragment.viewModel.triggerWifiDirectTransferSuccess()
                            PreferenceHelper.getDefault().encode(AppConstants.SP_MEDIA_TYPE, 3)
                            fragment.wifiDirectUtils.clearWifiDirectStoredData(
                                fragment.viewModel.deviceNameState
                            )
                        }
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Exception) {
                        WifiDirectFragment.logConnect("success error:${payload.getFilmEntity()?.episodesName}", e)
                        fragment.wifiDirectUtils.disconnect()
                        AppHelper.logDebugXLog("接收端播放保存磁盘失败${payload.getFilmEntity()?.episodesName}=>${e}")
                        CommonUtils.showToastResource(R.string.transmission_error)
                    }
                }
            }
            else -> {}
        }
    }
}
