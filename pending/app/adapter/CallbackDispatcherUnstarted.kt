package app.adapter

import android.graphics.Bitmap
import app.analytics.EventTracker
import tracking.AnalyticsBundleBuilder
import app.helper.ClickHelper
import logging.LogUtil as LogHelper
import navigation.NavHelper
import com.nornelix.daqiandy.activities.CommonPopupManager
import com.nornelix.daqiandy.bean.ActivitiesBean
import com.nornelix.daqiandy.bean.BannerBean
import com.nornelix.daqiandy.bean.CommonPopupDialogBean
import com.nornelix.daqiandy.dataplatform.DataPlatformManager
import com.nornelix.daqiandy.devicefeature.PhoneDataFeatureManager2
import com.nornelix.daqiandy.log.room.dao.LoggerDao_Impl
import com.nornelix.daqiandy.log.room.entity.LoggerEntity
import com.nornelix.daqiandy.ui.charactertopic.StringUtil
import com.nornelix.daqiandy.ui.filmdetail.VideoContentLauncher
import com.nornelix.daqiandy.ui.recommend.RecommendFragment
import com.nornelix.daqiandy.ui.splash.SplashActivity
import com.nornelix.daqiandy.utils.CommonUtils
import kotlin.jvm.internal.Ref
import sqlite.SqlConnection
import app.util.AppUtils

/**
 * CallbackDispatcher's kind 5 (a splash banner's click), out of the build: no app code constructs an
 * app.adapter.CallbackDispatcher of kind 5 (LoadActivitiesContinuation builds kinds 2 and 3 only),
 * and the branch reads SplashViewModel.isAreaBlocked, SplashActivity.onBannerRedirect,
 * app.helper.ClickHelper, LogUtil.getBoolean, PhoneDataFeatureManager2.config and
 * StringUtil.logId, which stand nowhere in the tree.
 */
class CallbackDispatcherUnstarted(val payload: Any?, val context: Any?, val kind: Int) {
    fun invoke(p1: Any?): Any? {
        when (kind) {
            // Nothing is opened or reported when the area is blocked or the "is_restricted_area"
            // config flag is true (false when absent).
            5 -> {
                val activity = payload as SplashActivity
                val bean = context as BannerBean
                if (activity.viewModel.isAreaBlocked) {
                    LogHelper.print("areaBlockLiveData===333")
                } else if (!LogHelper.getBoolean(
                        PhoneDataFeatureManager2.getInstance().config.params,
                        "is_restricted_area",
                        false
                    )
                ) {
                    val redirectType = bean.redirectType
                    // Runs for any positive redirectType, before the per-type handling below.
                    if (redirectType != null && redirectType > 0) {
                        activity.onBannerRedirect()
                    }
                    // redirectType 3 opens content directly: movieType 4 through
                    // NavHelper.openShortVideo, any other through VideoContentLauncher. Every other
                    // redirectType goes to handleBannerClick.
                    if (bean.redirectType != 3) {
                        CommonUtils.handleBannerClick(activity, bean)
                    } else if (bean.movieType != 4) {
                        val source = ClickHelper.sourceOf(bean.id)
                        VideoContentLauncher.startVideoActivity(
                            activity, bean.redirectId, homeOpen = 2, inputType = source
                        )
                    } else {
                        NavHelper.openShortVideo(activity, bean.redirectId, 0L)
                    }
                    val id = bean.id
                    // The click is logged and reported only when the banner has an id.
                    if (id != null) {
                        StringUtil.logId(id, "clickBanner====viewModelScope====")
                        DataPlatformManager.getInstance().reportViewing(id, null, 1)
                    }
                }
                return Unit
            }
            else -> return null
        }
    }
}
