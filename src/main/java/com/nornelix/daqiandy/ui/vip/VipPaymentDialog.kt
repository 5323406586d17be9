/*
 * Bottom-sheet dialog that lists payment channels and official admin channels for buying VIP, and
 * hands the user's choice back through callbacks. onCreate reads the launch flags from arguments.
 * initData then builds both lists, shows the optional notice, price and premium-code button, and
 * asks the view model to load the lists the flags call for. The view model's two LiveData streams
 * fill the lists. Tapping an entry fires confirmCallback and closes the dialog, while the
 * premium-code button fires dismissCallback instead.
 */
package com.nornelix.daqiandy.ui.vip

import com.nornelix.daqiandy.utils.RegionUtils
import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.nornelix.base.view.BaseBootSheetDialogMvvmFragment
import com.nornelix.daqiandy.member.VipConfig
import com.nornelix.daqiandy.member.VipPaySomeConfigListType
import com.nornelix.daqiandy.bean.VipPaySomeConfigListBean
import com.nornelix.daqiandy.ui.filmdetail.fragment.BottomSheetShowListener2
import com.nornelix.daqiandy.ui.filmdetail.fragment.GridSpacingItemDecoration
import app.adapter.setThrottledLongClickListener
import app.adapter.setThrottledOnItemClickListener
import app.analytics.EventTracker
import app.adapter.HomeMultiAdapter
import app.adapter.MixedItemAdapter
import app.binding.DialogVipPaymentChannelBinding
import app.storage.SpUtil
import app.util3.AppHelper
import app.util3.addSpacingDecoration
import app.util3.setDividerItemDecoration
import app.view.hooks.installSafeClick
import com.hugewaves.vidiwave.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.nornelix.daqiandy.bean.VipPaymentChannelBean as ChannelListData
import org.json.JSONObject

class VipPaymentDialog :
    BaseBootSheetDialogMvvmFragment<DialogVipPaymentChannelBinding, PremiumPurchaseTaskHolder>() {

    /**
     * Adapter for the official-channel list, which is filled from viewModel.channelList; it is
     * created in initData, so it is null before that.
     */
    private var payAdapter: MixedItemAdapter? = null
    private var loadJob: Job? = null
    private var showPaymentMethod = false
    private var indiaPremiumCode = false
    var agentMode = false
    private var movieId: Long = 0
    private var price: String? = null
    private var showCustomer = true
    /**
     * Receives agentMode and null from the premium-code button; it is cleared on every dismiss, so
     * it has to be invoked before dismiss() is called.
     */
    var dismissCallback: ((Boolean, String?) -> Unit)? = null

    override val viewModel by viewModels<PremiumPurchaseTaskHolder>()

    /** The chosen channel, and whether the payer's name and CPF are still to be asked (Brazil, no ID card on file). */
    var confirmCallback: ((ChannelListData, Boolean) -> Unit)? = null
    var cancelCallback: (() -> Unit)? = null

    /**
     * Adapter for the payment-channel list, fed by viewModel.channelListData; the two child views
     * are registered for clicks.
     */
    val channelAdapter = HomeMultiAdapter(R.layout.item_vip_payment_channel_new).apply {
        addChildClickViewIds(R.id.channel1)
        addChildClickViewIds(R.id.channel2)
    }

    /**
     * After the sheet closes, this drops the premium-code callback and cancels any pending load
     * timer, which stops the timer outliving the dialog.
     */
    override fun dismiss() {
        super.dismiss()
        dismissCallback = null
        loadJob?.cancel()
        loadJob = null
    }

    override fun initData() {
        super.initData()

        // The cached config wins. Otherwise the stored JSON list is parsed, and the last entry
        // with id 2 becomes the cached config, so later dialogs skip the storage read.
        var config: VipPaySomeConfigListBean? = VipConfig.paymentExtraConfig
        if (config == null) {
            try {
                val json = SpUtil.getString(VipConfig.mmkv, "vip_payment_extra_config")
                val list: List<VipPaySomeConfigListBean>? =
                    VipConfig.gson.fromJson(json, VipPaySomeConfigListType().type)
                // A null parse result throws here and is caught, which leaves the config null and
                // the notice hidden.
                for (bean in list!!) {
                    if (bean.id == 2) {
                        VipConfig.paymentExtraConfig = bean
                    }
                }
            } catch (e: Exception) {
                // A missing or malformed config leaves the notice hidden.
            }
            config = VipConfig.paymentExtraConfig
        }
        // The notice appears only when the config exists and onOff is explicitly true; a null
        // onOff keeps it hidden.
        if (config != null && config.onOff == true) {
            EventTracker.trackPopupEvent(8)
            binding.tvNotice.visibility = View.VISIBLE
            binding.tvNotice.text = config.content
            binding.tvNotice.requestFocus()
        }
        payAdapter = MixedItemAdapter(
            2,
            sections = ArrayList(),
            selectable = showPaymentMethod,
        )
        binding.paymentRecyclerView.layoutManager = LinearLayoutManager(context)
        binding.officialChannelRecyclerView.layoutManager = LinearLayoutManager(context)
        val spacing = AppHelper.dpToPx(8f).toInt()
        val decoration = GridSpacingItemDecoration(
            horizontalSpacing = 0,
            verticalSpacing = spacing,
            mode = 2
        )
        binding.paymentRecyclerView.setDividerItemDecoration(
            Color.parseColor("#00000000"),
            (requireContext().resources.displayMetrics.density * 8).toInt()
        )
        binding.officialChannelRecyclerView.addSpacingDecoration(decoration)

        binding.paymentRecyclerView.adapter = channelAdapter
        binding.officialChannelRecyclerView.adapter = payAdapter

        // This is the initial state only; updateChannelList later hides the heading again whenever
        // the loaded list is empty.
        if (!showCustomer) {
            binding.officialChannelRecyclerView.visibility = View.GONE
            binding.officialChannelText.visibility = View.GONE
        } else {
            binding.officialChannelRecyclerView.visibility = View.VISIBLE
            binding.officialChannelText.visibility = View.VISIBLE
        }

        if (price != null) {
            binding.tvPrice.visibility = View.VISIBLE
            binding.tvPrice.text = price
        }

        if (indiaPremiumCode) {
            binding.btnPremiumCode.visibility = View.VISIBLE
            EventTracker.trackPopupEvent(3)
            // The callback must fire before dismiss(), because dismiss() clears dismissCallback.
            binding.btnPremiumCode.installSafeClick {
                dismissCallback?.invoke(agentMode, null)
                dismiss()
            }
        }

        viewModel.channelListData.observe(this) {
            channelAdapter.setList(it)
        }

        viewModel.channelList.observe(this) {
            updateChannelList(it)
        }
        if (showPaymentMethod) {
            binding.paymentRecyclerView.visibility = View.VISIBLE
            binding.officialChannelText.text = getString(R.string.pay_directly_to_admin)
        } else {
            binding.paymentRecyclerView.visibility = View.GONE
            binding.officialChannelText.text = getString(R.string.contact_admin_to_buy_premium_code)
        }
        // With payment methods shown, both lists load, but the official one loads only if the
        // customer section is shown. Without payment methods, only the official list loads,
        // whatever showCustomer is.
        if (showPaymentMethod) {
            viewModel.loadChannels()
            if (showCustomer) {
                viewModel.loadOfficialChannels()
            }
        } else {
            viewModel.loadOfficialChannels()
        }
    }

    override fun initListener() {
        super.initListener()
        // The bounds and type check skip positions that are out of range or that hold a row other
        // than a channel.
        payAdapter?.setThrottledOnItemClickListener { adapter, _, position ->
            if (adapter.data.size > position && adapter.data[position] is ChannelListData) {
                val item = adapter.data[position] as ChannelListData
                // The flag is true only in the Brazil region when hasIdCard is false or null, for
                // example Brazil with hasIdCard null gives true.
                confirmCallback?.invoke(item, RegionUtils.isBrazil(requireContext()) && item.hasIdCard != true)
                dismiss()
            }
        }
        // A long press on any valid row restarts the load and its timer rather than choosing a
        // channel.
        channelAdapter.setThrottledLongClickListener { adapter, _, position ->
            if (adapter.data.size > position) {
                restartLoadTimer()
            }
        }
        channelAdapter.setThrottledOnItemClickListener { adapter, _, position ->
            if (adapter.data.size > position) {
                val item = adapter.data[position] as ChannelListData
                confirmCallback?.invoke(item, RegionUtils.isBrazil(requireContext()) && item.hasIdCard != true)
                dismiss()
            }
        }
    }

    /**
     * Android calls onCancel before onDismiss, so cancelCallback still runs here before onDismiss
     * clears it.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        cancelCallback?.invoke()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Bundle.getBoolean returns false for a missing key, so showCustomer falls back to true
        // only when there are no arguments at all; movieId likewise becomes 0.
        showPaymentMethod = arguments?.getBoolean("is_show_payment_method") ?: false
        indiaPremiumCode = arguments?.getBoolean("india_premium_code") ?: false
        agentMode = arguments?.getBoolean("isAgent") ?: false
        movieId = arguments?.getLong("movieId") ?: 0
        price = arguments?.getString("price")
        showCustomer = arguments?.getBoolean("is_show_customer") ?: true
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnShowListener(BottomSheetShowListener2())
        dialog.window?.setDimAmount(0.75f)
        return dialog
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        cancelCallback = null
    }

    /**
     * Starts a reload and replaces any earlier timer job, so at most one timer is pending. The job
     * runs in the view's lifecycle scope, and both dismiss and view destruction stop it.
     */
    fun restartLoadTimer() {
        viewModel.startLoad()
        loadJob?.cancel()
        loadJob = viewLifecycleOwner.lifecycleScope.launch {
            delay(10_000L)
        }
    }

    fun updateChannelList(channels: List<ChannelListData?>?) {
        payAdapter?.setList(channels)
        // The heading stays visible only when customers are shown and the list has entries; a null
        // or empty list hides it.
        if (showCustomer && !channels.isNullOrEmpty()) {
            binding.officialChannelText.visibility = View.VISIBLE
        } else {
            binding.officialChannelText.visibility = View.GONE
        }
    }

}
