/*
 * Lets the user enter and redeem a VIP code in a dialog placed near the top of the screen.
 * initData ties requests and resultLiveData to VipDataCallback and loads the redeem-code group
 * configuration into resultLiveData. submitVipCode posts each redemption outcome to requests as a
 * Pair, and onExchangeResult turns a success into a GoldExchangeVipDialog carrying the redeemed
 * count.
 */
package com.nornelix.daqiandy.ui.vip

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.binding.RedeemCodeVipDialogBinding
import app.logging2.AppHelper
import app.dispatch.MiscHelpers
import app.util3.dp2px
import com.nornelix.base.Success
import com.nornelix.daqiandy.bean.VipPaymentChannelBodyBean
import common.ChannelConfig
import kotlin.jvm.internal.Ref
import com.nornelix.base.view.BaseDialogMvvmFragment
import com.nornelix.daqiandy.app.AppContextHelper
import com.nornelix.daqiandy.member.VipConfig
import com.nornelix.daqiandy.ui.filmdetail.fragment.MultiInputTextWatcher
import com.nornelix.daqiandy.ui.setting.FunctionObserver
import com.nornelix.daqiandy.ui.videofeature.VideoFeatureObjectFactory
import com.nornelix.daqiandy.utils.CommonUtils
import com.hugewaves.vidiwave.R

class VipCodeDialog : BaseDialogMvvmFragment<RedeemCodeVipDialogBinding, VipViewModel>() {
    var movieId: String? = null
    var vipEntryId: Int? = null
    override val viewModel: VipViewModel by viewModels()


    var sourceType = -1

    override fun initData() {
        super.initData()
        // Both observers wrap a callback on this dialog; requests carries the redeem outcome and
        // resultLiveData the configuration list.
        viewModel.requests.observe(this, FunctionObserver(VipDataCallback(this, 0), 25))
        viewModel.resultLiveData.observe(this, FunctionObserver(VipDataCallback(this, 1), 25))
        // The keyboard coroutine waits until the dialog's lifecycle is at least RESUMED.
        lifecycleScope.launchWhenResumed { ShowKeyboardCoroutine(this@VipCodeDialog).execute() }
        // Only a Success result is posted, its data cast to a list; any other result posts
        // nothing.
        viewModel.launch(
            { (viewModel.loader.value.getRedeemCodeGroupConfigurations(VipPaymentChannelBodyBean(ChannelConfig.getChannel(requireContext()), 1, requireContext().packageName)) as? Success<*>)?.let { viewModel.resultLiveData.postValue(it.data as List<*>?) } },
            { PlaceholderSuspendLambda().invoke(it) },
            {}
        )
    }


    override fun initListener() {
        super.initListener()
        binding.copyTextImage.setOnClickListener(VipDialogClickListener(this, 0))
        binding.closeImage.setOnClickListener(VipDialogClickListener(this, 1))
        binding.confirmExchangeText.setOnClickListener(VipDialogClickListener(this, 2))
        binding.redeemCodeInput.addTextChangedListener(MultiInputTextWatcher(this, 8))
    }

    fun onExchangeResult(result: Pair<Boolean, Any?>) {
        if (result.first) {
            binding.errorTipText.visibility = View.GONE
            val bundle = Bundle()
            // Success requires second to be a numeric String; for example "30" becomes count 30,
            // and key1 = 2 makes GoldExchangeVipDialog show the code-redemption texts.
            bundle.putLong("key", (result.second as String).toLong())
            bundle.putInt("key1", 2)
            val dialog = GoldExchangeVipDialog()
            dialog.arguments = bundle
            dialog.show(childFragmentManager, "GoldExchangeVipDialogFragment")
            // Setting this after show still works because the callback is read only in onDismiss.
            dialog.onDismissCallback = VideoFeatureObjectFactory(8)
        } else {
            binding.errorTipText.visibility = View.VISIBLE
            // On failure second must be a CharSequence, shown as the error text.
            binding.errorTipText.text = result.second as CharSequence
        }
    }

    fun fillClipboardCode() {
        val supAppContext = com.bumptech.glide.ClipboardUtils.getText()
        binding.redeemCodeInput.setText(supAppContext)
    }

    fun submitVipCode() {
        if (!binding.redeemCodeInput.text.isNullOrEmpty()) {
            // Input is trimmed and upper-cased, so " ab12 " is sent as "AB12"; an empty field
            // sends nothing.
            val code = binding.redeemCodeInput.text.toString().trim().uppercase()
            val vipViewModel = viewModel
            // result and state are shared by the request, the failure lambda and the last lambda,
            // which posts state to requests only if one of the others set it.
            val result = Ref.LongRef()
            val state = Ref.ObjectRef<Pair<Boolean, String?>>()
            vipViewModel.launch(
                RedeemCodeRequest(result, vipViewModel, code, movieId, vipEntryId, state)::invoke,
                { state.element = Pair(false, it.msg.orEmpty()) },
                { state.element?.let { vipViewModel.requests.postValue(it) } }
            )
        }
    }

    fun showDiscountTip(bean: List<*>?) {
        if (!bean.isNullOrEmpty()) {
            binding.purchaseVipCodeText.visibility = View.VISIBLE
            val ladder = getString(R.string.click_here)
            // The discount value gets a percent sign appended, so "20" shows as "20%" inside
            // up_to_s_off.
            val discount = AppHelper.getStringValue(VipConfig.mmkv,"vip_all_country_discount_tip") ?: ""
            val vipOff = getString(R.string.up_to_s_off, "$discount%")
            binding.purchaseVipCodeText.text =
                getString(R.string.if_you_don_t_have_vip_code, ladder, vipOff)
            MiscHelpers.applyColoredText(
                R.color.color_ff0000,
                ContextCompat.getColor(AppContextHelper.getAppContext(), R.color.color_999999),
                binding.purchaseVipCodeText,
                vipOff
            )
            // click_here becomes a clickable span handled by ScreenClickAction with this dialog.
            CommonUtils.setClickableSubstring(
                binding.purchaseVipCodeText,
                ladder,
                ContextCompat.getColor(AppContextHelper.getAppContext(), R.color.color_ffe291),
                true,
                androidx.room.ScreenClickAction(this, 23)
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { bundle ->
            sourceType = bundle.getInt("key")
            movieId = bundle.getString("movieId")
            // Bundle.getInt returns 0 for a missing key, so whenever arguments exist vipEntryId is
            // never null.
            vipEntryId = bundle.getInt("vipEntryId")
        }
    }

    override fun onStart() {
        super.onStart()
        if (dialog != null) {
            val window = dialog!!.window!!

            window.setLayout(-2, -2)
            // 屏幕顶部
            window.setGravity(48)

            val attrs = window.attributes
            // Pushes the top-aligned dialog 150dp down from the top edge; -2 in setLayout is
            // WRAP_CONTENT for both sides.
            attrs.y = dp2px(window.context, 150.0f)

            window.attributes = attrs
        }
    }
}
