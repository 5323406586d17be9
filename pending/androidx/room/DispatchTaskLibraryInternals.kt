package androidx.room

import android.content.Intent
import android.net.Uri
import app.adapter.ActionDispatcher2
import app.ads.events.DeviceUnbindAction
import app.analytics.EventTracker
import app.binding.LanguagePreferBinding
import app.launcher.ActivityLauncher
import app.logging2.AppHelper
import app.util3.AppHelpers
import com.nornelix.daqiandy.bean.ConfigItem
import com.nornelix.daqiandy.bean.LanguageItem
import com.nornelix.daqiandy.bean.LanguagePreference
import com.nornelix.daqiandy.member.VipConfig
import com.nornelix.daqiandy.ui.charactertopic.CharacterTopicActivity
import com.nornelix.daqiandy.ui.download.DownloadSheetDialogFragment
import com.nornelix.daqiandy.ui.download.WifiDirectFragment
import com.nornelix.daqiandy.ui.filter.FilterFragment
import com.nornelix.daqiandy.ui.homepage.HomePageFragment
import com.nornelix.daqiandy.ui.language.perference.LanguagePreferActivity
import com.nornelix.daqiandy.ui.livetv.LiveTvFunctionDispatcher
import com.nornelix.daqiandy.ui.livetvdetail.LiveTvVideoDetailActivity
import com.nornelix.daqiandy.ui.login.frg.authorize.AuthorizeOtherDeviceViewModel
import com.nornelix.daqiandy.ui.login.phone.EnterCodeDialogFragment
import com.nornelix.daqiandy.ui.login.frg.whatsapp.EnterCodeBottomSheet
import com.nornelix.daqiandy.ui.mine.MineFragment
import com.nornelix.daqiandy.ui.parental.ParentalControlDialogFragment
import com.nornelix.daqiandy.ui.rewardcenter.RewardCenterSkipActivity
import com.nornelix.daqiandy.ui.setting.PrivacyLockLoader
import com.nornelix.daqiandy.ui.setting.SettingActivity
import com.nornelix.daqiandy.ui.setting.SettingViewModel
import com.nornelix.daqiandy.ui.setting.SuspendNoOpOneArgTask
import com.nornelix.daqiandy.ui.setting.ToastErrorCollector
import com.nornelix.daqiandy.ui.share.ShareContentDialog
import com.nornelix.daqiandy.ui.shortplay.ShortVideoPlayActivity
import com.nornelix.daqiandy.ui.sportcircketdetail.CricketContentActivity
import com.nornelix.daqiandy.ui.sportlive.SportLiveTVActivity
import com.nornelix.daqiandy.ui.sportlive.SportLiveTVNewActivity
import com.nornelix.daqiandy.ui.sportvideo.fragment.SportVideoDetailFragment
import com.nornelix.daqiandy.ui.vip.SpecialPriceMineLayout
import com.nornelix.daqiandy.ui.vip.VipCodeDialog
import com.nornelix.daqiandy.ui.vip.VipOptionalMarker
import com.nornelix.daqiandy.ui.vip.VipPaymentDialog
import com.nornelix.daqiandy.ui.wifidirect.WifiDirectScanActivity
import com.nornelix.daqiandy.widgets.player.DetailPlayer
import com.hugewaves.vidiwave.R
import com.unity3d.ads.adplayer.AndroidFullscreenWebViewAdPlayer
import com.unity3d.ads.adplayer.WebViewAdPlayer
import com.unity3d.ads.core.data.datasource.AndroidAdQualityVersionDataSource
import com.unity3d.services.ads.offerwall.OfferwallEvent
import java.util.concurrent.Callable

/**
 * The cases of DispatchTask that no code builds: the SQLite driver's in-memory open (2), the
 * fragment library's kind ordinal (3), the ad SDK's web player, offerwall and ad-quality callbacks
 * (27, 28 and any other case), moved out of DispatchTask. This file stays out of the
 * build.
 */
class DispatchTaskLibraryInternals(val target: Any, val caseIndex: Int) {
    fun invoke(): Any? {
        when (caseIndex) {
            2 -> {
                // ":memory:" is the name SQLite reserves for an in-memory database rather than a
                // file.
                val value = (target as DeviceUnbindAction).open(":memory:")
                return value
            }

            3 -> {
                // Ordinals 0 to 3 pass through unchanged. Any further constant throws until it is
                // mapped here.
                val kind = (target as emptyString.Kind).kind().ordinal
                val ordinal = when (kind) {
                    0 -> 0
                    1 -> 1
                    2 -> 2
                    3 -> 3
                    else -> throw androidx.fragment.app.g0_2(0)
                }
                return ordinal
            }

            27 -> {
                val asset = AndroidFullscreenWebViewAdPlayer.a(target as AndroidFullscreenWebViewAdPlayer)
                return asset
            }

            28 -> {
                val msg = WebViewAdPlayer.f(target as OfferwallEvent)
                return msg
            }

            else -> {
                // The default branch expects a NoClassDefFoundError as target.
                val z = AndroidAdQualityVersionDataSource.a(target as NoClassDefFoundError)
                return z
            }
        }
    }
}
