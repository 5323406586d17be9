package app.ui.controller

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import app.dispatch2.AppUtils
import app.logging2.AppHelper
import com.nornelix.daqiandy.dataplatform.DataPlatformManager
import com.nornelix.daqiandy.ui.charactertopic.CharacterTopicActivity
import com.nornelix.daqiandy.ui.filmdetail.ConfirmAction
import com.nornelix.daqiandy.ui.language.FilmLanguageActivity
import com.nornelix.daqiandy.ui.qrcode.QRCodeScanActivity
import com.nornelix.daqiandy.ui.sportcircketdetail.frg.BannerClickAction
import com.nornelix.daqiandy.ui.sportcircketdetail.frg.CricketDetailFragment
import com.nornelix.daqiandy.ui.sportcircketdetail.frg.EmptyActionInvoker
import com.nornelix.daqiandy.ui.sportcircketdetail.frg.ErrorEventDispatcher
import com.nornelix.daqiandy.widgets.OnConfirmCallback
import com.nornelix.daqiandy.widgets.ads.AdClickListener
import com.nornelix.daqiandy.widgets.ads.CloseListener
import app.binding.ActivityFilmLanguageBinding
import app.binding.CharacterTopicBinding
import ads.RewardVideoListener as TopViewUtil
import ads.display.AdsShowManager as TopOneRewardView

/**
 * One handler serves many callbacks. Kind picks the branch, and target holds the object that
 * branch casts to. A kind that doesn't match the target's real type fails with ClassCastException.
 */
class ActionHandler(
    @JvmField val target: Any,
    @JvmField var kind: Int
) : CloseListener, AdClickListener, OnConfirmCallback {

    override fun click() {
        when (kind) {
            else -> {
                // Every kind other than 11 is treated as a cricket detail banner click.
                val fragment = target as CricketDetailFragment
                // A detached fragment ignores the click. Otherwise the click is recorded before
                // the redirect is launched.
                fragment.activity?.let {
                    fragment.viewModel.loadData(1, it)
                    fragment.viewModel.launch(
                        { BannerClickAction(
                            fragment.viewModel.adsBean?.ownerAds,
                            it
                        )() },
                        ErrorEventDispatcher(),
                        EmptyActionInvoker(),
                        false, false
                    )
                }
            }
        }
    }

    /**
     * Kinds 9 and 13 name their targets; all other kinds are assumed to be FilmLanguageActivity.
     */
    override fun close() {
        when (kind) {
            9 ->
                (target as CharacterTopicActivity)
                    .let {
                        it.binding.let { binding ->
                            (binding as CharacterTopicBinding).adsView.visibility = View.GONE
                        }
                    }

            else -> {
                (target as FilmLanguageActivity)
                    .let {
                        it.binding.let { binding ->
                            (binding as ActivityFilmLanguageBinding).adsView
                        }
                            .visibility = View.GONE
                    }
            }
        }
    }

    override fun confirm() {
        when (kind) {
            2 -> {
                AppHelper.log("TopOneRewardView===topVIewUtil===confirm")

                val topOneRewardView = (target as TopViewUtil).adHolder

                // Nothing happens when holder or callback is null.
                topOneRewardView?.let { TopOneRewardView.instance.callback?.topViewCloseAds() }
            }

            CONFIRM_SCAN_CODE_PERMISSION -> {
                // Opens this app's system settings page so the permission can be granted by hand.
                val intent = Intent()
                intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                val qrCodeScanActivity = target as QRCodeScanActivity
                intent.data =
                    Uri.fromParts("package", AppUtils.packageNameOf(qrCodeScanActivity), null)
                qrCodeScanActivity.startActivity(intent)
            }

            else -> (target as ConfirmAction).onConfirm()
        }
    }

    fun dismissPopup() {
        AppHelper.log("TopOneRewardView===topVIewUtil===closePop")

        val topOneRewardView = (target as TopViewUtil).adHolder
        topOneRewardView?.let { TopOneRewardView.instance.callback?.topViewClosePop() }
    }

    fun reportFinish() {
        AppHelper.log("TopOneRewardView===topVIewUtil===onFinish")
        val topOneRewardView = (target as TopViewUtil).adHolder
        topOneRewardView?.let {
            val layerManager = TopOneRewardView.instance
            // The reported flag makes the ad event fire at most once per view.
            if (!layerManager.reported) {
                layerManager.reported = true

                val now = System.currentTimeMillis()
                // Duration is in whole seconds, truncated; 4999 ms gives 4.
                val duration = (now - layerManager.startTime) / 1000
                val dataPlatformManager = DataPlatformManager.getInstance()
                dataPlatformManager.uploadTimingRecord(layerManager.startTime, null, null, 9, 1, duration)
            }
        }
    }

    companion object {
        const val CANCEL_TYPE_LOGIN_VIEW_AT_FILM_DETAIL = 12

        const val CANCEL_TYPE_LOGOUT_AT_MINE_PAGE = 18

        private const val CANCEL_TYPE_ON_BACKPRESSED = 19

        const val CONFIRM_CANCEL_TYPE_OPEN_PREMIUM_PAGE_AT_FILM_DETAIL_FRAGMENT = 11

        private const val CONFIRM_SCAN_CODE_PERMISSION = 20
    }
}
