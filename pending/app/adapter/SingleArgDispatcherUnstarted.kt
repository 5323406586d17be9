package app.adapter

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.callbacks.DelegatingCallbacks
import app.common.setThrottledLongClick
import app.popup.ClarityPopupWindow
import app.report.reportAdEntrance
import com.nornelix.daqiandy.bean.CommentImage
import com.nornelix.daqiandy.bean.MovieResult
import com.nornelix.daqiandy.room.LocalPlayerVideoErrorDao_Impl
import com.nornelix.daqiandy.ui.filmdetail.ClarityItemClickAction
import com.nornelix.daqiandy.ui.filmdetail.DialogItemClickListener
import com.nornelix.daqiandy.ui.filmdetail.VideoContentActivity
import com.nornelix.daqiandy.widgets.ads.RewardAdController
import com.nornelix.daqiandy.widgets.player.DetailPlayer
import com.hugewaves.vidiwave.R
import java.util.ArrayList
import kotlin.jvm.internal.Ref

/**
 * SingleArgDispatcher's last branch (the reward-ad entrance of a coin task), out of the build: no app code
 * constructs a SingleArgDispatcher of that kind (its only constructions are FilterConditionAdapter's
 * kind 0 and VideoContentPlayerListener's kind 2), and the branch reads app.report.reportAdEntrance and
 * RewardAdController.showRewardAd, which stand nowhere in the tree.
 */
class SingleArgDispatcherUnstarted(val caseIndex: Int, val target: Any?, val view: Any?, val holder: Any?, val flag: Any?) {
    fun invoke(p1: Any?): Any? = run {
        when (caseIndex) {
        else -> {
            val adController = target as RewardAdController
            val activity = view as Activity
            val adPlacementId = holder as String
            val coins = flag as Long?
            @Suppress("UNUSED_VARIABLE") val clickedView = p1 as TextView
            // The ad entrance is reported before the reward ad is requested, so it is counted even
            // if the ad fails to show.
            reportAdEntrance(1)
            adController.showRewardAd(activity, adPlacementId, coins, 0)
            Unit
        }
        }
    }
}
