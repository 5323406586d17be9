package app.callbacks

import android.view.View
import app.binding.CricketLiveTvBinding
import app.adapter.FilterConditionAdapter
import app.adapter.SearchConditionAdapter
import app.condition.ConditionChangeListener
import app.listener.VideoSelectListener
import app.mqtt.MqttMessageListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.nornelix.daqiandy.bean.ImMessageBean
import com.nornelix.daqiandy.bean.SportVideo
import com.nornelix.daqiandy.bean.VipHelpBean
import com.nornelix.daqiandy.ui.downloadcache.DownloadCacheActivity
import com.nornelix.daqiandy.ui.sportcircketdetail.frg.CricketDetailFragment
import com.nornelix.daqiandy.ui.sportlive.MatchListLoader
import com.nornelix.daqiandy.ui.sportlive.SportLiveViewModel
import com.nornelix.daqiandy.ui.sportvideo.SportVideoContentActivity
import com.nornelix.daqiandy.ui.vip.PremiumPurchaseWebViewActivity
import com.nornelix.daqiandy.utils.CommonUtils
import com.nornelix.daqiandy.widgets.OnConfirmCallback
import com.nornelix.daqiandy.widgets.ads.AdClickListener
import com.nornelix.daqiandy.widgets.ads.CloseListener
import permissions.dispatcher.PermissionRequest

/**
 * One screen's listener, handed to the slot its kind serves; [target] is the screen (or the
 * object) that offers what the slot does:
 * 10 the download page's ad click (opens the ad's link), 11 the detail player's quality popup
 * (it only carries the detail screen), 19 the help centre's answers (a tap folds an answer out
 * or in), 21 the splash screen's holder, 22 the cricket detail's native ad closed (the ad view
 * hides), 23 the live match's messages (each one reloads the selected match), 24 a related sport video
 * picked (it plays), 26 a permission rationale accepted (the request goes on), 28 the purchase
 * page's discount picked (its price is shown); 2 the filter tab's top condition row (a new choice
 * searches the films again).
 */
class DelegatingCallbacks(@JvmField val target: Any?, @JvmField val kind: Int) :
    AdClickListener, CloseListener, MqttMessageListener, OnItemClickListener, VideoSelectListener,
    OnConfirmCallback, ConditionChangeListener {

    override fun click() {
        val activity = target as DownloadCacheActivity
        val url = activity.viewModel.loadStateLiveData.value?.url
        if (!url.isNullOrEmpty()) {
            CommonUtils.openUrl(activity, url)
        }
    }

    override fun close() {
        val fragment = target as CricketDetailFragment
        (fragment.binding as CricketLiveTvBinding).adsView.visibility = View.GONE
    }

    override fun onError2(message: String) {
    }

    override fun onMessageReceived(topic: String, data: ImMessageBean) {
        val viewModel = target as SportLiveViewModel
        val schedule = viewModel.selectedSchedule ?: return
        viewModel.launch(
            { MatchListLoader(schedule.matchId ?: 0L, schedule.matchType ?: 0, viewModel, null) },
            { },
            { }
        )
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (kind) {
            19 -> {
                val answer = adapter.data[position] as VipHelpBean
                answer.isExpand = !answer.isExpand
                adapter.notifyItemChanged(position)
            }

            else -> {
                val activity = target as PremiumPurchaseWebViewActivity
                activity.dialogAdapter?.setSelectedPosition(position)
                activity.viewModel.orderNo = activity.updatePriceText(2)
            }
        }
    }

    override fun onVideoSelected(sv: SportVideo) {
        (target as SportVideoContentActivity).checkAndPlay(sv)
    }

    override fun confirm() {
        (target as PermissionRequest).proceed()
    }

    override fun onConditionChanged(adapter: SearchConditionAdapter, row: Int) {
        (target as FilterConditionAdapter).onRowConditionChanged(adapter, row)
    }
}
