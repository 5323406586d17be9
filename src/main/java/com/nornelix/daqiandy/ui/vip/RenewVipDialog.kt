/*
 * Shows a bottom-anchored renewal or discount sheet built from the RenewRemind2Bean assigned to
 * remindBean before creation. onCreate hands that bean to the view model, or marks the dialog for
 * closing in onStart when none was set. initData reads the view model's renewRemind to fill the
 * background, the list of offers and the countdown text. showDialogAllowingState adds the dialog
 * even after the host has saved its state.
 */
package com.nornelix.daqiandy.ui.vip

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.SelectableListAdapter
import app.analytics.EventTracker
import compat.ColorCompat as ContextColors
import app.binding.RenewOrExpiredBinding
import app.decoration.ColorDividerDecoration
import app.util3.AppHelper
import app.util3.RecyclerUtils
import app.common.setThrottledLongClick
import textstyle.applyColoredText
import app.view.hooks.setSafeClick
import com.nornelix.base.view.BaseDialogMvvmFragment
import com.nornelix.daqiandy.app.AppContextHelper
import com.nornelix.daqiandy.bean.RenewRemind2Bean
import com.nornelix.daqiandy.widgets.WrapContentLinearLayoutManager
import com.hugewaves.vidiwave.R
import kotlinx.coroutines.Job

class RenewVipDialog :
    BaseDialogMvvmFragment<RenewOrExpiredBinding, RenewVipViewModel>() {

    private val renewViewModel: RenewVipViewModel by viewModels()
    var remindBean: RenewRemind2Bean? = null
    var adapter: SelectableListAdapter? = null

    private var dismissAfterShow = false

    private var showTipDialogOnResume = false

    private var pendingDismissJob: Job? = null

    /** The Brazil channel's name and CPF form, while it is open. */
    var payChannelDialog: BrazilPayDialog? = null

    /** Gives up waiting for the payment page after a while. */
    var timeoutJob: Job? = null

    /** Set once the payment page has been opened in the browser. */
    var hasOpenedPayUrl = false

    /**
     * Sets DialogFragment's private mDismissed to false and mShownByMe to true by reflection, the
     * same flags DialogFragment.show sets. It then adds the fragment under a fixed tag with
     * commitAllowingStateLoss, which does not throw after onSaveInstanceState. If either field is
     * missing or inaccessible, the stack trace is printed and the dialog is still added.
     */
    fun showDialogAllowingState(fm: FragmentManager, tag: String?) {
        try {
            val mDismissed = DialogFragment::class.java.getDeclaredField("mDismissed")
            mDismissed.isAccessible = true
            mDismissed[this] = false
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }
        try {
            val mShownByMe = DialogFragment::class.java.getDeclaredField("mShownByMe")
            mShownByMe.isAccessible = true
            mShownByMe[this] = true
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }
        val transaction: FragmentTransaction = fm.beginTransaction()
        transaction.add(this, "RenewOrExpiredVipDialog")
        transaction.commitAllowingStateLoss()
    }

    override val viewModel: RenewVipViewModel  get() = renewViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no bean set before creation, onStart closes the dialog as soon as it starts.
        if (remindBean != null) {
            renewViewModel.renewRemindLiveData.value = remindBean
        } else {
            dismissAfterShow = true

        }
    }

    override fun dismiss() {
        super.dismiss()
        // Cancels any pending job once the base dismissal has run, and drops the reference to it.
        pendingDismissJob?.cancel()
        pendingDismissJob = null
    }

    override fun onResume() {
        super.onResume()

        // The flag is cleared first, so each setting of it shows the wait dialog at most once. The
        // wait dialog goes on the activity's fragment manager with isFinishActivity false. This
        // dialog is then dismissed.
        if (showTipDialogOnResume) {
            showTipDialogOnResume = false
            if (activity != null) {
                val dialog = PayWaitDialogFragment().apply {
                    arguments = Bundle().apply {
                        putBoolean("isFinishActivity", false)
                    }
                }
                dialog.show(activity!!.supportFragmentManager, "VipPurchaseTipDialogFra")
            }
            dismiss()
        }
    }

    override fun onStart() {
        super.onStart()
        // Closes a dialog that was created without a bean; the window setup below still runs in
        // this same pass.
        if (dismissAfterShow) {

            dismissAllowingStateLoss()
        }
        dialog?.setCanceledOnTouchOutside(false)
        val width = RecyclerUtils.getScreenWidth()
        // Integer math keeps a 375:430 width-to-height shape. For example, a width of 1080 gives
        // 1080*430/375 = 1238. The ratio is that height over 430, here about 2.88.
        val height = width * 430 / 375
        renewViewModel.ratio.value = height.toFloat() / 430
        dialog?.window?.apply {
            setLayout(width, height)
            setGravity(Gravity.BOTTOM)
        }
    }



    override fun initData() {
        super.initData()
        // These observers have empty bodies, so loading, toast and purchase updates change nothing
        // on this screen.
        renewViewModel.loading.observe(this) { }
        renewViewModel.toastStr.observe(this) { }
        renewViewModel.purchaseFailed.observe(this) { }
        renewViewModel.purchaseResult.observe(this) { }

        EventTracker.logHomeEvent(1, renewViewModel.getRenewState())

        binding.closeImage.setSafeClick { dismiss() }
        // The close button only appears after a short delay
        binding.closeImage.postDelayed({ binding.closeImage.visibility = View.VISIBLE }, 3000L)

        // Pay now only closes this dialog.
        binding.payNowView.setSafeClick {
            dismissAllowingStateLoss()
        }

        renewViewModel.renewRemind.value?.let {
            // The bitmap is loaded only while the fragment is added and has a context.
            if (it.bitmap != null && isAdded && context != null) {
                AppHelper.loadBitmap(binding.backgroundImage, context!!, it.bitmap!!)
            }
        }

        renewViewModel.renewRemind.value?.let {
            // Offers scroll horizontally, with a transparent 10 dp gap between items.
            binding.recyclerView.layoutManager =
                WrapContentLinearLayoutManager(context!!, LinearLayoutManager.HORIZONTAL, false)
            binding.recyclerView.addItemDecoration(
                ColorDividerDecoration(
                    android.R.color.transparent, RecyclerUtils.dpToPx(context, 10f), 0
                )
            )
            // Copies the offers into a new list, or uses an empty list when vipSellInfos is null.
            // The first offer becomes the preselected sellInfo; with no offers, sellInfo keeps its
            // previous value.
            val datas = it.vipSellInfos?.toMutableList() ?: mutableListOf()
            adapter = SelectableListAdapter(R.layout.item_operation_dialgo_vip_purchase, datas as MutableList<Any>, 10)
            if (datas.size > 0) {
                renewViewModel.sellInfo = datas[0]
            }
            binding.recyclerView.adapter = adapter
            adapter?.setThrottledLongClick { _: View, _: Int -> }
            // Uses the singular form only when expireAfter is exactly 1. For example, unit "hours"
            // with 3 gives "3 hours", and a null expireAfter gives "0 hours". An unrecognised unit
            // gives an empty string, so nothing is inserted or coloured.
            var timeStr: String = when (it.unit) {
                "days" -> {
                    if (it.expireAfter == 1) "${it.expireAfter ?: 0} day" else "${it.expireAfter ?: 0} days"
                }
                "hours" -> {
                    if (it.expireAfter == 1) "${it.expireAfter ?: 0} hour" else "${it.expireAfter ?: 0} hours"
                }
                "minutes" -> {
                    if (it.expireAfter == 1) "${it.expireAfter ?: 0} minute" else "${it.expireAfter ?: 0} minutes"
                }
                else -> {
                    ""
                }
            }

            // 是否有到期
            binding.tipText.text = if (it.hasExpire == true) {
                AppContextHelper.getApp().getString(R.string.your_premium_expire_in_s1, timeStr)
            } else {
                // When hasExpire is false or null, the discount countdown wording is used.
                AppContextHelper.getApp().getString(
                    R.string.discount_countdown_s1,
                    timeStr
                )
            }


            // 文本改变颜色
            binding.tipText.applyColoredText(
                targetText = timeStr,
                normalColor = ContextColors.getColor(AppContextHelper.getApp(), R.color.color_92929b),
                targetColor = R.color.color_96e1f
            )
        }
    }
}
