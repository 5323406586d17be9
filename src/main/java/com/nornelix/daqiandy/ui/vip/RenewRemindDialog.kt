/*
 * Shows a renewal reminder built from a RenewRemindBean read from arguments under "key". It
 * records the show time for the current user, tracks popup events, fills in the remaining time and
 * prices, and opens the purchase screen on renew. Its view model is a PremiumPurchaseTaskHolder
 * scoped to this fragment. onStart sizes the window to wrap its content and centres it.
 */
package com.nornelix.daqiandy.ui.vip

import app.analytics.EventTracker
import android.os.Build
import android.view.Gravity
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import app.binding.RenewPremiumDiscountBinding
import com.nornelix.base.base.BaseViewModel
import com.nornelix.base.view.BaseDialogMvvmFragment
import com.nornelix.daqiandy.app.AppContextHelper
import com.nornelix.daqiandy.bean.RenewRemindBean
import com.nornelix.daqiandy.member.VipConfig
import com.nornelix.daqiandy.ui.charactertopic.StringUtil
import com.nornelix.daqiandy.utils.RegionUtils
import com.hugewaves.vidiwave.R
import app.view.hooks.installSafeClick
import app.logging2.AppHelper
import app.store.UserSession
import textstyle.ColoredText

/**
 * 续费提醒
 */
class RenewRemindDialog : BaseDialogMvvmFragment<RenewPremiumDiscountBinding, BaseViewModel>() {

    /**
     * Created lazily on first access and kept for the life of this dialog fragment.
     */
    private val premiumPurchaseTaskHolder by viewModels<PremiumPurchaseTaskHolder>()

    override val viewModel get() = premiumPurchaseTaskHolder

    override fun initData() {
        super.initData()

        // The typed getSerializable overload exists only from API 33; older releases use the
        // untyped call and a cast.
        val renewRemindBean =
            if (Build.VERSION.SDK_INT >= 33)
                arguments?.getSerializable("key", RenewRemindBean::class.java)
            else
                arguments?.getSerializable("key") as RenewRemindBean

        // Without a bean the dialog closes before anything is recorded or tracked.
        if (renewRemindBean == null) {
            dismiss()
            return
        }

        // Remember when the reminder was last shown for the current user
        AppHelper.putLongValue(
            VipConfig.mmkv,
            "vip_remain_dialog_show" + (UserSession.getCurrentUser()?.uid ?: "").toString(),
            System.currentTimeMillis()
        )

        // Event 11 marks the reminder being shown; the handlers below send 14 on close and 13 on
        // renew.
        EventTracker.trackPopupEvent(11)

        // Stays empty when unit is not "days", "hours" or "minutes", so the message then has an
        // empty time part.
        var subscribedTime = ""
        when (renewRemindBean.unit) {
            "days" -> {
                // Only exactly 1 selects the singular string. A null expireAfter goes to the
                // plural with "0". For example, expireAfter 3 with unit "hours" gives the
                // unit_hours text filled with "3".
                subscribedTime = if (renewRemindBean.expireAfter == 1) {
                    getString(R.string.unit_day, (renewRemindBean.expireAfter ?: 0).toString())
                } else {
                    getString(R.string.unit_days, (renewRemindBean.expireAfter ?: 0).toString())
                }
            }

            "hours" -> {
                subscribedTime = if (renewRemindBean.expireAfter == 1) {
                    getString(R.string.unit_hour, (renewRemindBean.expireAfter ?: 0).toString())
                } else {
                    getString(R.string.unit_hours, (renewRemindBean.expireAfter ?: 0).toString())
                }
            }

            "minutes" -> {
                subscribedTime = if (renewRemindBean.expireAfter == 1) {
                    getString(R.string.unit_minute, (renewRemindBean.expireAfter ?: 0).toString())
                } else {
                    getString(R.string.unit_minutes, (renewRemindBean.expireAfter ?: 0).toString())
                }
            }
        }

        binding.contentText.text =
            getString(R.string.your_subscription_will_expire_after_1_s, subscribedTime)
        ColoredText.setColoredText(
            binding.contentText,
            subscribedTime,
            R.color.color_ff700,
            ContextCompat.getColor(AppContextHelper.getApp(), R.color.white)
        )

        // A null price is formatted as 0. priceMonth shows the renew price and priceMonth1 shows
        // the original price.
        binding.priceMonth.text = RegionUtils.getMoneyUnit(
            renewRemindBean.renewPrice ?: 0, AppContextHelper.getApp()
        )

        binding.priceMonth1.text = RegionUtils.getMoneyUnit(
            renewRemindBean.originalPrice ?: 0,
            AppContextHelper.getApp()
        )

        // Uses the same formatted renew price as priceMonth, placed inside the button label.
        binding.renewButton.text = getString(
            R.string.renew_at_1_s,
            RegionUtils.getMoneyUnit(renewRemindBean.renewPrice ?: 0, AppContextHelper.getApp())
        )

        // Passes "/" and the month text to concat2. For example, months 1 uses small_s1_month with
        // "1", and months 12 uses small_s1_months with "12". The result is shared by both unit
        // price views.
        val unitPriceText = StringUtil.concat2(
            "/",
            if (renewRemindBean.months == 1) getString(
                R.string.small_s1_month,
                (renewRemindBean.months ?: 0).toString()
            ) else getString(
                R.string.small_s1_months,
                (renewRemindBean.months ?: 0).toString()
            )
        )
        binding.unitPrice.text = unitPriceText
        binding.unitPrice1.text = unitPriceText

        binding.close.installSafeClick {
            EventTracker.trackPopupEvent(14)
            dismiss()
        }

        // Opens the purchase screen with argument 4, then tracks event 13; this dialog is not
        // dismissed here.
        binding.renewButton.installSafeClick {
                PremiumPurchaseWebViewActivity.start(requireActivity(), 4)

                EventTracker.trackPopupEvent(13)
        }
    }

    override fun onStart() {
        super.onStart()
        // Done in onStart because a DialogFragment's window exists only after the dialog is
        // created. WRAP_CONTENT on both axes with CENTER gravity lets the layout decide the size.
        dialog?.window?.let{
            val params = it.attributes
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            params.gravity = Gravity.CENTER
            it.attributes = params
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        super.show(manager, tag)
    }
}
