/*
 * Unstarted: nothing in the app constructs or calls FirstRechargeDialogLambda, and it reads ActivitiesBean.getBitmap and FirstRechargeDialogFragment's setActivitiesImage, setTipDialog and showAllowingStateLoss (its one caller waits in ShareFlowCollectorUnstarted), which stand
 * nowhere in the tree. It waits here, out of the build, until a screen starts it.
 */
package com.nornelix.daqiandy.ui.main

import android.os.Bundle
import app.analytics.EventTracker
import app.logging2.AppHelper
import com.nornelix.daqiandy.bean.ActivitiesBean
import com.nornelix.daqiandy.ui.filmdetail.ContextualCallbackDispatcher
import com.nornelix.daqiandy.ui.filmdetail.fragment.FirstRechargeDialogFragment
import java.io.Serializable
import format.NumberFormatter

class FirstRechargeDialogLambda(
    private val activitiesBeanList: List<ActivitiesBean>?,
    private val mainActivity: MainActivity
) {
    suspend operator fun invoke() {
        // A null list shows nothing, and every activity with a positive remaining time from
        // getRemainingTime gets its own dialog, so two live activities show two dialogs.
        activitiesBeanList?.forEach {
            val time = NumberFormatter.getRemainingTime(it)
            if (time > 0) {
                val activityId = it.activityId
                val activityBg = it.newStyleBgImage
                val activitiesSale = time.toLong()
                val activitiesImgBitmap = it.getBitmap()

                val recharge = it.getDiscountInfosBean(1)
                val firstRechargeFragment = FirstRechargeDialogFragment()
                // Arguments travel under param1 to param4: the activity id, the new-style
                // background image, the remaining time as a Long, and the discount info for 1.
                // That discount info must cast to Serializable, or the cast throws.
                val bundle = Bundle()
                bundle.putString("param1", activityId)
                bundle.putString("param2", activityBg)
                bundle.putLong("param3", activitiesSale)
                bundle.putSerializable("param4", recharge as Serializable)
                firstRechargeFragment.arguments = bundle
                firstRechargeFragment.setActivitiesImage(activitiesImgBitmap)
                firstRechargeFragment.setTipDialog(ContextualCallbackDispatcher(it, mainActivity, 17))
                val fragmentManager = mainActivity.supportFragmentManager

                // The dialog is shown under the tag FirstRechargeFragment, after which a popup
                // event with 1 and the activity id is tracked.
                firstRechargeFragment.showAllowingStateLoss(
                    fragmentManager,
                    "FirstRechargeFragment"
                )
                AppHelper.logInfoDirect("firstRechargeFragment====showAllowingStateLoss")
                EventTracker.trackPopupEvent(1, it.activityId)
                // The fragment is added to mainActivity.bottomSheets after showing, so the
                // activity keeps a reference to every dialog shown here.
                mainActivity.bottomSheets.add(firstRechargeFragment)
            }
        }
    }
}
