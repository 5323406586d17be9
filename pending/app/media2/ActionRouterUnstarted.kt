package app.media2

import ads.display.AdCallback
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import app.adapter.IndexCallback
import app.dispatch.AppHelpers
import com.nornelix.daqiandy.app.DqApplication
import com.nornelix.daqiandy.bean.BannerBean
import com.nornelix.daqiandy.bean.LiveTvChannelSearch
import com.nornelix.daqiandy.bean.SportGroup
import com.nornelix.daqiandy.ui.ads.SelfOperateAdsActivity
import com.nornelix.daqiandy.ui.download.DownloadFragment
import com.nornelix.daqiandy.ui.filmdetail.SportVideoPermissionHandler
import com.nornelix.daqiandy.ui.filmdetail.fragment.DownloadSheetFragment
import com.nornelix.daqiandy.ui.filmdetail.fragment.FilmDetailFragment
import com.nornelix.daqiandy.ui.homepage.HomePageFragment
import com.nornelix.daqiandy.ui.homepage.PermissionRequestCallback
import com.nornelix.daqiandy.ui.livetv.LiveTvFragment
import com.nornelix.daqiandy.ui.livetv.fragment.LiveTvFragment2 as LiveTvChannelFragment
import com.nornelix.daqiandy.ui.login.frg.authorize.AuthorizeOtherDeviceActivity
import com.nornelix.daqiandy.ui.qrcode.decodeQrUrl
import com.nornelix.daqiandy.ui.qrcode.QRCodeScanActivity
import com.nornelix.daqiandy.ui.shortplay.ShortVideoPlayActivity
import com.nornelix.daqiandy.ui.sportcircket.CricketFragment
import com.nornelix.daqiandy.ui.sportcircket.groupItemLoadError
import com.nornelix.daqiandy.ui.sportcircket.loadGroupVideosPage
import com.nornelix.daqiandy.ui.sportcircket.saveGroupPage
import com.nornelix.daqiandy.ui.sportcircketdetail.squads.bannerRedirectCoroutine
import com.nornelix.daqiandy.ui.sportcircketdetail.scorecard.ScoreCardErrorLambda
import com.nornelix.daqiandy.ui.sportcircketdetail.scorecard.CricketScoreCardFragment as ScoreCardFragment
import com.nornelix.daqiandy.ui.sportcircketdetail.scorecard.PlaceholderLambda
import com.nornelix.daqiandy.ui.usermessage.UserMessageActivity
import com.nornelix.daqiandy.ui.videofeature.VideoFeatureActivity
import com.nornelix.daqiandy.widgets.CancelListener
import com.nornelix.daqiandy.widgets.HeadZoomScrollView
import com.nornelix.daqiandy.widgets.OnConfirmAction
import com.nornelix.daqiandy.widgets.OnConfirmCallback
import com.nornelix.daqiandy.widgets.ConfirmListener
import com.nornelix.daqiandy.widgets.VipTagView
import com.nornelix.daqiandy.widgets.ads.AdClickListener
import com.nornelix.daqiandy.widgets.ads.CloseListener
import com.nornelix.daqiandy.widgets.aliyun.AliyunListPlayerView
import com.nornelix.daqiandy.widgets.player.DismissCallback
import com.hugewaves.vidiwave.R
import com.jeremyliao.liveeventbus.LiveEventBus
import com.luck.picture.lib.entity.LocalMedia
import app.binding.ActivityShortPlayBinding
import app.binding.DetailNavSimilarBinding
import app.binding.FragmentLiveTvNewBinding
import app.binding.VideoFeatureBinding
import app.analytics.EventTracker
import app.analytics.SearchResultEvent
import com.nornelix.daqiandy.ui.homepage.dislike.DislikeListener
import itemclick.OnItemClickListener
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import listadapter.QuickAdapter
import app.logging2.AppHelper
import com.nornelix.daqiandy.ui.ads.AdsConfigHelper
import launcher.ActivityLauncher
import picker.MediaResultListener
import playback.MainThread
import app.widget.listeners.SeekLoadRunnable
import app.dispatch2.AppUtils
import toast.ToastUtils
import app.util3.AppHelper as ViewHelper

/**
 * [ActionRouter]'s setTopMargin, which nothing calls: it moves the video feature screen's top
 * layout below the status bar, but that screen's binding has no `layoutTop` and the activity no
 * `topMarginBase`. It stays out of the build, unchanged, until that screen holds them and calls it.
 */
internal class ActionRouterUnstarted(val target: Any) {
    fun setTopMargin(i: Int) {
        val activity = target as VideoFeatureActivity
        val params = (activity.binding as VideoFeatureBinding).layoutTop.layoutParams as FrameLayout.LayoutParams
        // Adds the offset to the base margin only when it is positive. For example, i=24 with base
        // 48 gives 72, and 0 or less gives 48.
        if (i > 0) {
            params.topMargin = i + activity.topMarginBase
        } else {
            params.topMargin = activity.topMarginBase
        }
        (activity.binding as VideoFeatureBinding).layoutTop.layoutParams = params
    }
}
