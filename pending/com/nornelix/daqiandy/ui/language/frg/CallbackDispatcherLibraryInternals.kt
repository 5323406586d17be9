package com.nornelix.daqiandy.ui.language.frg

import app.analytics.UpdateEvent
import android.app.Activity
import android.view.View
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
 * The library callbacks moved out of [CallbackDispatcher], which the app never constructs for
 * them: the ad view's, the media source's, the web view insets' and the app-set id's. It stays
 * out of the build.
 */
class CallbackDispatcherLibraryInternals(val target: Any) : b_2, PlayerEventListener, OnApplyWindowInsetsListener,
    OnSuccessListener<Any?> {
    // The whole methods that serve only library kinds.
    /**
     * Ignores kind; target must be a VCCpt.
     */
    override fun a() {
        VCCpt.f(target as VCCpt)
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

}
