/*
 * Unstarted: nothing in the app constructs or calls ContentClickAction, and it reads showVipChannelDialog, which stand
 * nowhere in the tree. It waits here, out of the build, until a screen starts it.
 */
package com.nornelix.daqiandy.ui.filmdetail

import androidx.fragment.app.FragmentActivity
import com.nornelix.daqiandy.bean.ActivitiesBean
import com.nornelix.daqiandy.bean.CategoryHomeContent
import com.nornelix.daqiandy.bean.DiscountInfosBean
import com.nornelix.daqiandy.ui.homepage.HomePageFragment
import com.nornelix.daqiandy.ui.homepage.loadLibraryState
import com.nornelix.daqiandy.utils.RegionUtils

/**
 * Click callback whose meaning of owner, arg and extra depends on type. Type 0 expects
 * ActivitiesBean, Int? episode id and VideoContentActivity. Any other type expects
 * HomePageFragment, FragmentActivity and CategoryHomeContent. A mismatch throws
 * ClassCastException.
 */
class ContentClickAction(
    private val owner: Any?,
    private val arg: Any?,
    private val extra: Any?,
    private val type: Int
) : () -> Unit {
    override fun invoke() {
        // 0: show the VIP channel dialog for an activity; otherwise open the content's redirect target
        when (type) {
            0 -> {
                val activity: ActivitiesBean = owner as ActivitiesBean
                // With no discount for this episode, the dialog shows a price of 0.
                val eid: Int? = arg as Int?
                val discount: DiscountInfosBean? = activity.getCurrentDiscountInfos(eid)
                (extra as VideoContentActivity).showVipChannelDialog(
                    RegionUtils.getMoneyUnit(discount?.price ?: 0, extra),
                    activity,
                    eid
                )
            }

            else -> {
                val viewModel = (owner as HomePageFragment).viewModel
                val activity = arg as FragmentActivity
                val content = extra as CategoryHomeContent
                val redirectId = content.redirectId
                // Content without a redirectId ignores the click.
                if (redirectId != null) {
                    viewModel.launch(
                        { viewModel.loadLibraryState(redirectId, content, activity) },
                        {},
                        {},
                        false
                    )
                }
            }
        }
    }
}
