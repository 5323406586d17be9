package com.nornelix.daqiandy.ui.filmdetail

import launcher.ActivityLauncher
import app.adapter.MultiItemAdapter
import ads.display.AdsShowManager
import app.analytics.EventTracker
import android.view.Gravity
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.nornelix.daqiandy.app.DqApplication
import com.nornelix.daqiandy.bean.PlatformBean
import com.nornelix.daqiandy.config.AdsConfig
import com.nornelix.daqiandy.ui.filmdetail.fragment.MultiModeTouchListener
import com.nornelix.daqiandy.ui.vip.PremiumPurchaseWebViewActivity
import com.nornelix.daqiandy.utils.ItemSpacingDecoration
import com.nornelix.daqiandy.widgets.ads.TopViewContentBean
import com.hugewaves.vidiwave.R
import app.util3.dp2px
import app.util3.setItemDecoration
import app.util3.AppHelpers.showToast
import kotlin.jvm.internal.Ref
import app.listener.TrackSelectPopup
import share.bindShareItemClick

/**
 * Action 1 of VideoContentActionRunner (hiding the player's tip layout), which no app code
 * constructs and which reads DetailPlayer's binding.tipLayout, which stands nowhere in the tree.
 * Kept unchanged, out of the build.
 */
class VideoContentActionRunnerUnstarted(val activity: VideoContentActivity, val  actionId: Int) {
    fun invoke() {
        when (actionId) {
            1 -> {
                activity.binding.detailPlayer.binding.tipLayout.root.visibility = View.GONE
            }
            else -> null
        }
    }
}
