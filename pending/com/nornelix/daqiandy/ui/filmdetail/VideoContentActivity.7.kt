package com.nornelix.daqiandy.ui.filmdetail

import android.content.Context
import android.content.res.Configuration
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.lifecycle.lifecycleScope
import app.callback2.CallbackAdapter
import app.callbacks.DelegatingCallbacks
import com.nornelix.daqiandy.activities.CommonPopupManager
import com.nornelix.daqiandy.bean.CommonPopupDialogBean
import com.nornelix.daqiandy.download.AdDownloader
import com.nornelix.daqiandy.ui.charactertopic.StringUtil
import com.nornelix.daqiandy.ui.filmdetail.fragment.CommonPopupDialog
import com.nornelix.daqiandy.ui.filmdetail.fragment.FilmMarker
import com.nornelix.daqiandy.ui.filmdetail.helper.BasePlayerMvvmActivity
import com.nornelix.daqiandy.ui.report.ReportListener
import com.nornelix.daqiandy.ui.vip.VipPaymentDialog
import com.nornelix.daqiandy.widgets.ConfirmDialogFragment
import com.hugewaves.vidiwave.R
import app.ui.controller.ActionHandler
import app.binding.FilmDetailBinding
import java.util.ArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import launcher.ActivityLauncher
import app.listener.LikeDislikePopup
import app.listener.PopupClickListener
import network.NetworkCallback
import permission.PermissionCallback
import util.ScreenUtil
import app.view.hooks.installSafeClick
import app.view.hooks.setSafeClick

class VideoContentActivity : BasePlayerMvvmActivity<FilmDetailBinding, VideoContentViewModel>(),
    FilmMarker,
    ReportListener {
    var vipDialog: VipPaymentDialog? = null
    var popupDialogSecond: CommonPopupDialog? = null
    var dataJob: kotlinx.coroutines.f2? = null
    var isAdsShowing: Boolean = false
    var mCenterPopupAgent: NetworkCallback? = null
    var castHelper: VideoPlayerListener? = null
    var currentPosition2: Long = 0
    val mTabs: ArrayList<CommonPopupDialogBean> = ArrayList()
    var isLoading = false

    override fun onBackPressed() {
        currentPosition2 = 0
        // The position is read before super.onBackPressed so it is taken while the player is still
        // in place.
        currentPosition2 = player.currentPositionWhenPlaying
        StringUtil.logLong(currentPosition2, "onBackPressed saveWatchHistory===currentPosition:")
        super.onBackPressed()
    }

    /**
     * 展示二层弹窗
     */
    fun showNextPopup() {//二层弹窗
        // The popup queue is kept untouched while the activity is not resumed or is in landscape,
        // so a later call can still show it.
        if (resumed != true) return
        if (resources?.configuration?.orientation == Configuration.ORIENTATION_LANDSCAPE) return
        // Beans that CommonPopupManager rejects are dropped from the head and the check repeats,
        // so the recursion runs at most once per queued bean.
        if (mTabs.size > 0) {
            val data: CommonPopupDialogBean = mTabs[0]
            if (!CommonPopupManager.instance.canShowPopup(data)) {
                mTabs.remove(data)
                showNextPopup()
                return
            }
            // Only one second-level dialog exists at a time. Its listener removes the bean it
            // showed, clears the field and shows the next one, so the queue drains one by one.
            if (popupDialogSecond == null) {
                val first: CommonPopupDialogBean = mTabs[0]
                val dialog = CommonPopupDialog()
                // 图片不放进 Bundle，直接交给弹窗
                dialog.picBitmap = first.picBitMap
                // The bean parcelled below no longer holds its bitmap, so the same bean shown
                // again would have none.
                first.picBitMap = null
                val bundle = Bundle()
                bundle.putParcelable("key", first)
                bundle.putInt("key1", 2)
                dialog.arguments = bundle
                dialog.listener = {
                    mTabs.remove(data)
                    popupDialogSecond = null
                    showNextPopup()
                }
                popupDialogSecond = dialog
                dialog.show(supportFragmentManager, "CommonOperationTopDialo")
            }
        }
    }

    fun showLikePopup(context: Context) {
        val popup = LikeDislikePopup(this, R.layout.pop_window_like_select)
        popup.width = ViewGroup.LayoutParams.MATCH_PARENT
        popup.height = ViewGroup.LayoutParams.MATCH_PARENT
        popup.setBackgroundDrawable(ColorDrawable(resources.getColor(R.color.black_40)))
        popup.contentView.isFocusableInTouchMode = false
        popup.rlContent = popup.contentView.findViewById<RelativeLayout>(R.id.rl_content)
        popup.rlLike = popup.contentView.findViewById(R.id.rl_like)
        popup.rlDislike = popup.contentView.findViewById(R.id.rl_dislike)
        val bgView = popup.contentView.findViewById<View>(R.id.rl_bg)
        setSafeClick(PopupClickListener(popup, 0), bgView)
        val closeView = popup.contentView.findViewById<View>(R.id.rl_close)
        setSafeClick(PopupClickListener(popup, 1), closeView)
        installSafeClick(PopupClickListener(popup, 2), popup.rlLike)
        installSafeClick(PopupClickListener(popup, 3), popup.rlDislike)
        val anchorView: View = binding.llDetailLikeGroup
        val location = IntArray(2)
        anchorView.getLocationOnScreen(location)
        // 弹窗内容宽 120dp，水平居中到点赞按钮，位于其上方 44dp
        val popupWidth = (context.resources.displayMetrics.density * 120).toInt()
        // With density 3, the popup is 360px wide. An anchor at x=100 that is 200px wide gives 100
        // - (360-200)/2 = 20.
        val horizontalPadding = location[0] - (popupWidth - anchorView.width) / 2
        var verticalPadding = location[1]
        // With the anchor at y=1000, a 72px status bar and 44dp = 132px, the content top margin is
        // 1000 - 72 - 132 = 796.
        verticalPadding =
            verticalPadding - ScreenUtil.getStatusBarHeight(context) - (context.resources.displayMetrics.density * 44).toInt()
        val padding = horizontalPadding
        // The popup fills the screen from the top-start corner. Its content is then placed by
        // margins rather than by the show offsets.
        popup.showAtLocation(anchorView, Gravity.TOP or Gravity.START, 0, 0)
        val params = popup.rlContent.layoutParams as? RelativeLayout.LayoutParams
        if (params != null) {
            params.setMargins(padding, verticalPadding, 0, 0)
        }
        // Assigning the params back after show applies the new margins.
        popup.rlContent.layoutParams = params
        // The function row stays hidden while the popup is open and comes back only through the
        // dismiss listener.
        binding.clFunctions.visibility = View.INVISIBLE
        popup.dismissListener = {
            binding.clFunctions.visibility = View.VISIBLE
        }
    }

    /**
     * 权限弹窗提示
     */
    fun showStoragePermissionDialog(listener: PermissionCallback) {
        ConfirmDialogFragment().showDialog(
            supportFragmentManager, getString(R.string.permission_tip10),
            CallbackAdapter(listener, 13),
            DelegatingCallbacks(listener, 12), null, getString(R.string.permission_show)
        )
    }

    /**
     * 权限弹窗提示
     */
    fun showDownloadPermissionDialog(listener: PermissionCallback) {
        ConfirmDialogFragment().showDialog(
            supportFragmentManager, getString(R.string.permission_tip10),
            ActionHandler(listener, 10),
            AdDownloader(listener, 12), null, getString(R.string.permission_show)
        )
    }

    fun launchDataLoad() {
        lifecycleScope.launch(Dispatchers.Main) {
            viewModel.pm?.unlockAdButton()
        }
    }

    fun showVipPaymentDialog() {
        var label = ""
        // Only member levels 1 and 2 produce a price label, for example "$4.99", or "4.99$" when
        // the symbol is a postfix. A null movie or any other level leaves it empty, and then no
        // dialog is shown.
        when (viewModel.movie?.memberLevel) {
            0 -> {
                label = ""
            }

            1 -> {
                label =
                    if (viewModel.movie?.currencySymbolPostfix == true) "${viewModel.movie?.buyPrice}${viewModel.movie?.currencySymbol}" else "${viewModel.movie?.currencySymbol}${viewModel.movie?.buyPrice}"
            }

            2 -> {
                label =
                    if (viewModel.movie?.currencySymbolPostfix == true) "${viewModel.movie?.buyPrice}${viewModel.movie?.currencySymbol}" else "${viewModel.movie?.currencySymbol}${viewModel.movie?.buyPrice}"
            }

            else -> {
                label = ""
            }
        }
        if (label.isNotEmpty()) {
            // A pending resolution of 1 suppresses the payment dialog.
            if (viewModel.pendingResolution != 1) {
                vipDialog = ActivityLauncher.createVipPaymentDialog(true, false, false, viewModel.movie?.id, label)
                vipDialog?.show(supportFragmentManager, "VipPaymentChannelDialog")
                vipDialog?.dismissCallback = {
                    vipDialog = null
                }
                vipDialog?.confirmCallback = { _, _ ->
                    vipDialog?.dismiss()
                }
            }
        }
    }
}
