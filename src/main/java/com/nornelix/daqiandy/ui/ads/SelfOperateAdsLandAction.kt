/*
 * Handles callbacks from the landscape self-operated ad screen, choosing the behaviour by the kind
 * fixed at construction and casting the argument to match. Kind 0 loads a BannerBean into the ad
 * player once the activity is resumed and reports the click. Kind 1 shows a centered keep-ad or
 * close popup. Kind 2 notifies the ads listener, logs, refreshes the player and closes the screen.
 * Any other kind logs and opens premium purchase. An argument of the wrong type for the kind
 * throws ClassCastException.
 */
package com.nornelix.daqiandy.ui.ads

import launcher.ActivityLauncher
import android.content.Context
import android.content.res.Configuration
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import app.analytics.EventTracker
import app.support2.AppUtils
import app.logging2.AppHelper
import com.nornelix.daqiandy.app.AppContextHelper
import com.nornelix.daqiandy.bean.BannerBean
import com.nornelix.daqiandy.ui.vip.PremiumPurchaseWebViewActivity
import com.hugewaves.vidiwave.R

class SelfOperateAdsLandAction (val activity: SelfOperateAdsLandActivity, val kind:Int) :
    Function1<Any?, Unit> {


    override fun invoke(p1: Any?) {
        when (kind) {
            0->{
                val bean = p1 as BannerBean
                // launchWhenResumed suspends the block until the activity is at least resumed, so
                // loading and reporting wait while the screen is in the background.
                activity.lifecycleScope.launchWhenResumed {
                    val videoUrl = bean.videoUrl
                    // The second argument falls back to imageUrl when videoUrl is null; imageUrl
                    // is also passed on its own as the third.
                    activity.binding.adPlayer.loadAdvertise(
                        375,videoUrl?:bean.imageUrl,
                        bean.imageUrl
                    )
                    // The click is reported with the value 2 only after the player load has been
                    // requested.
                    activity.viewModel.reportBannerClick(bean,2)
                }

            }

            1->{
                // This cast sits outside the try, so a wrong argument type is not caught by the
                // logCrash handler below.
                p1 as ConstraintLayout
                try {
                    // removeAds is fixed at false, so the default content text is always
                    // max_add_view_content.
                    val removeAds:Boolean = false
                    val dialog: PopupWindow
                    val popupView: View

                    val inflater = activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

                    dialog = PopupWindow()
                    val linearLayout = LinearLayout(activity)
                    val configuration: Configuration? = activity.resources?.configuration
                    // Landscape picks the land layout; portrait, or a null configuration, uses the
                    // regular layout.
                    popupView = if (configuration != null && configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                        // With a non-null root, inflate attaches the layout to linearLayout and
                        // returns that wrapper, so popupView is the LinearLayout.
                        inflater.inflate(R.layout.layout_ads_add_dialog_land, linearLayout)
                    } else {
                        inflater.inflate(R.layout.layout_ads_add_dialog, linearLayout)
                    }

                    val tvConfirm: TextView = popupView.findViewById(R.id.tv_confirm)
                    val tvCancel: TextView = popupView.findViewById(R.id.tv_cancel)
                    val tvContent: TextView = popupView.findViewById(R.id.tv_content)
                    val tvVip: TextView = popupView.findViewById(R.id.tv_vip)
                    // The VIP entry is hidden in this popup.
                    tvVip.visibility = View.GONE

                    tvContent.text = if (removeAds == true) {
                        AppContextHelper.app.getString(R.string.after_ad_you_can_change_video_live)
                    } else {
                        AppContextHelper.app.getString(R.string.max_add_view_content)
                    }
                    tvConfirm.text = AppContextHelper.app.getString(R.string.max_add_view_keep_ad)
                    tvCancel.text = AppContextHelper.app.getString(R.string.close)
                    val closePopInfo = activity.closePopInfo
                    // When the activity has closePopInfo, its dialogContent replaces the default
                    // content text.
                    closePopInfo?.let {
                        tvContent.text=it.dialogContent
                    }

                    // Keep-ad only dismisses the popup, while close also finishes the activity.
                    tvConfirm.setOnClickListener {
                        dialog?.dismiss()
                    }
                    tvCancel.setOnClickListener {
                        dialog?.dismiss()
                        activity.finish()
                    }
                    dialog?.contentView = popupView
                    // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
                    dialog?.width=-1
                    dialog?.height=-2
                    // Touches outside the popup do not dismiss it.
                    dialog?.isOutsideTouchable = false
                    // Any exception while inflating, looking up views or showing is logged through
                    // logCrash, and no popup is shown.
                    dialog?.showAtLocation(activity.window?.decorView, Gravity.CENTER, 0, 0)
                }catch (e:Exception){
                    AppHelper.logCrash(e)
                }
            }
            2->{

              val p1 =  p1 as ConstraintLayout
                // The ads listener is notified before logging, refreshing the player and
                // finishing.
                AppUtils.getAdsHelper().listener?.onSelfAdsClose()
                EventTracker.logHomemadeVideoAd(1)
                activity.binding.adPlayer.refreshBrandsVideo()
                activity.finish()
            }else->{

            // Any kind other than 0, 1 and 2 lands here and expects a LinearLayout argument.
            val p1 =  p1 as LinearLayout
                EventTracker.logHomemadeVideoAd(2)
                // Opens premium purchase with the activity's resultLauncher and the view model's
                // lastSource and lastId.
                ActivityLauncher.startPremiumPurchase(
                    activity,
                    2,
                    activity.resultLauncher,
                    23,
                    activity.viewModel.lastSource,
                    movieId = activity.viewModel.lastId
                )
            }
        }
    }
}
