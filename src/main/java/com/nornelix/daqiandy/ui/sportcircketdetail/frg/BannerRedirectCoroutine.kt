/*
 * Handles a click on a banner. A redirect type of 6 is resolved here by its redirect id. Every
 * other type, including a null banner or type, goes to the shared CommonUtils handler.
 */
package com.nornelix.daqiandy.ui.sportcircketdetail.frg

import android.app.Activity
import com.nornelix.daqiandy.bean.BannerBean
import com.nornelix.daqiandy.utils.CommonUtils
import app.support2.LiveEventBus2

class BannerClickAction(
    private val bannerData: BannerBean?,
    private val activity: Activity
) {
    operator fun invoke() {

        when (bannerData?.redirectType) {

            // 处理 type 为 6 的情况
            6 -> {
                // A null id becomes 0, which matches no branch below, so the click does nothing.
                val id = bannerData?.redirectId?.toLong() ?: 0
                when (id) {
                    // Id 1 is taken and left with no action.
                    1L -> {
                    }
                    2L -> {
                        LiveEventBus2.get<Boolean>("home_sports")
                            .postValue(true)
                        activity.finish()
                    }

                }
            }

            // 其他情况调用原有的处理方法
            else -> {
                CommonUtils.handleBannerClick(activity, bannerData)
            }
        }
    }
}
