/*
 * A bottom-sheet offer dialog that cannot be cancelled, with a background image, an optional
 * countdown and a horizontal list of discount offers. onCreate reads the arguments and initView
 * builds every view from them. A countdown that reaches its end dismisses the dialog, and a
 * countdown that starts at zero or below dismisses it before anything is drawn. showRetainRecharge
 * adds the fragment through its own transaction instead of DialogFragment.show.
 */
package com.nornelix.daqiandy.ui.filmdetail.fragment

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.FirstRechargeAdapter
import app.binding.RetainRechargeBinding
import dialog.dismissDialog
import app.itemclick.onItemClick
import app.logging2.AppHelper
import app.util3.AppHelper as UtilHelper
import app.util3.dp2px
import app.util3.setItemDecoration
import app.view.hooks.setSafeClick
import com.nornelix.base.view.BaseBootSheetDialogFragment
import com.nornelix.daqiandy.bean.DiscountInfosBean
import com.nornelix.daqiandy.bean.MultipleFirstRechargeItem
import com.hugewaves.vidiwave.R

/**
 * 挽留充值弹窗 Fragment
 */
class RetainRechargeFragment : BaseBootSheetDialogFragment<RetainRechargeBinding>() {
    var activityId: String? = null
    var imageUrl: String? = null
    var countdown: Long? = null
    /**
     * Not read from the arguments; when it is non-null at initView, it is loaded instead of
     * imageUrl.
     */
    var bitmap: Bitmap? = null
    var discountInfos: ArrayList<DiscountInfosBean>? = null
    /**
     * Starts at 0, takes the main offer's month in initView, then takes the month of each clicked
     * offer.
     */
    var selectedMonth: Int? = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            activityId = it.getString("activity_id")
            imageUrl = it.getString("image_url")

            // getLong returns 0 for a missing key, so containsKey keeps an absent value apart from
            // zero. An absent value gives null and hides the countdown row, while 0 dismisses the
            // dialog in initView.
            countdown = if (it.containsKey("countdown")) it.getLong("countdown") else null
            // The safe cast leaves the list null when the key is missing or holds another type;
            // null then counts as zero offers below.
            discountInfos = it.getSerializable("discount_infos") as? ArrayList<DiscountInfosBean>
        }
    }


    var loadingDialog: ProgressCloseView? = null

    override fun initView() {
        super.initView()

        AppHelper.logInfoTagged("activityId=$activityId, imageUrl=$imageUrl")

        val countdownValue = countdown
        // Dismisses before any view setup when the time has already run out, for example a
        // countdown of 0 or -500; null falls through.
        if (countdownValue != null && countdownValue <= 0) {
            dismissDialog()
            return
        }

        // 先显示loading
        loadingDialog?.show()

        val bitmap = this.bitmap
        if (bitmap != null) {
            context?.let { UtilHelper.loadBitmap(binding.imgBg, it, bitmap) }
        } else {
            // 设置背景图片
            context?.let { UtilHelper.loadImage(binding.imgBg, it, imageUrl, null, 375, 4) }
        }

        // 设置倒计时
        val remaining = countdown
        if (remaining == null) {
            binding.llTime.visibility = View.GONE
        } else {
            binding.llTime.visibility = View.VISIBLE
            binding.countdownView.apply {
                countdownMillis = remaining
                tvHour.setBackgroundResource(R.drawable.shape_retain_recharge_time_bg)
                tvHour.setTextColor(Color.parseColor("#553D26"))
                tvHour.setPadding(dp2px(activity, 5f), 0, dp2px(activity, 5f), 0)
                applyHourStyle()
                tvHour.textSize = 15f
                // The colon width is 18 dp in pixels, so density 2.5 gives 45. The width is only
                // set when it is positive, but the params are always reassigned.
                val firstColonWidth = (requireContext().resources.displayMetrics.density * 18).toInt()
                tvFirstColon.layoutParams?.let { params ->
                    if (firstColonWidth > 0) {
                        params.width = firstColonWidth
                    }
                    tvFirstColon.layoutParams = params
                }
                tvFirstColon.setTextColor(Color.parseColor("#553D26"))
                applyFirstColonStyle()
                tvFirstColon.textSize = 15f
                tvMinute.setBackgroundResource(R.drawable.shape_retain_recharge_time_bg)
                tvMinute.setTextColor(Color.parseColor("#553D26"))
                tvMinute.setPadding(dp2px(activity, 5f), 0, dp2px(activity, 5f), 0)
                tvMinute.textSize = 15f
                val secondColonWidth = (requireContext().resources.displayMetrics.density * 18).toInt()
                tvSecondColon.layoutParams?.let { params ->
                    if (secondColonWidth > 0) {
                        params.width = secondColonWidth
                    }
                    tvSecondColon.layoutParams = params
                }
                tvSecondColon.setTextColor(Color.parseColor("#553D26"))
                tvSecondColon.textSize = 15f
                tvSecond.setBackgroundResource(R.drawable.shape_retain_recharge_time_bg)
                tvSecond.setTextColor(Color.parseColor("#553D26"))
                tvSecond.setPadding(dp2px(activity, 5f), 0, dp2px(activity, 5f), 0)
                tvSecond.textSize = 15f
                // The end listener is attached after start and dismisses this dialog.
                start()
                setCountDownEndListener { this@RetainRechargeFragment.dismissDialog() }
            }
        }

        // 设置第一次充值提示view
        val layoutParams = binding.rlvOffers.layoutParams as ConstraintLayout.LayoutParams
        // The offer list's top margin is 140 dp with several offers and 152 dp with one or none;
        // at density 2 that is 280 or 304 px.
        val offset = if ((discountInfos?.size ?: 0) > 1) {
            140
        } else {
            152
        }
        layoutParams.topMargin = (requireContext().resources.displayMetrics.density * offset).toInt()
        binding.rlvOffers.layoutParams = layoutParams

        val promotions = mutableListOf<MultipleFirstRechargeItem>()
        val firstRechargeAdapter = FirstRechargeAdapter(promotions, true)
        val linearLayoutManager = LinearLayoutManager(requireActivity())
        linearLayoutManager.orientation = RecyclerView.HORIZONTAL
        binding.rlvOffers.layoutManager = linearLayoutManager

        // Position of the main offer. With several main offers the last one wins; with none it
        // stays 0, and selectedMonth keeps its earlier value.
        var selectedIndex = 0

        var jdIndex = 0
        discountInfos?.forEach { item ->
            if (item.main == true) {
                selectedMonth = item.month
                selectedIndex = jdIndex
            }
            // Several offers use item type 1, and a single offer uses type 2.
            val itemType = if ((discountInfos?.size ?: 0) > 1) 1 else 2
            promotions.add(MultipleFirstRechargeItem(itemType, item))
            jdIndex++
        }

        // The spacing decoration is only added when there is more than one offer.
        if ((discountInfos?.size ?: 0) > 1) {
            binding.rlvOffers.setItemDecoration(
                GridSpacingItemDecoration(
                    discountInfos?.size ?: 0,
                    (requireContext().resources.displayMetrics.density * 3).toInt(),
                    3
                )
            )
        }

        binding.rlvOffers.adapter = firstRechargeAdapter
        // A click records the offer's month and redraws the whole list; the initial highlight is
        // set after the adapter is attached.
        firstRechargeAdapter.onItemClick { newValue ->
            selectedMonth = newValue.month
            firstRechargeAdapter.notifyDataSetChanged()
        }
        firstRechargeAdapter.setSelectedPosition(selectedIndex)
    }

    /**
     * Both buttons only dismiss the dialog.
     */
    override fun initListener() {
        binding.imgClose.setSafeClick {
            dismissDialog()
        }

        binding.purchaseClick.setSafeClick {
            dismissDialog()
        }
    }

    /**
     * The dialog exists only once DialogFragment has created it, so cancelability is set here
     * rather than in onCreate.
     */
    override fun onStart() {
        super.onStart()
        // 禁止点击外部和返回键关闭弹窗
        dialog?.setCancelable(false)
    }

    /**
     * Resets the countdown view's remaining time to zero before the base class's onDestroy runs.
     */
    override fun onDestroy() {
        binding.countdownView.countdownMillis = 0L
        super.onDestroy()
    }



    /**
     * Sets the private shown flags as DialogFragment.show would, then adds the fragment in a new
     * transaction. If a field lookup fails, the stack trace is printed and showing goes on.
     */
    fun showRetainRecharge(
        fragmentManager: FragmentManager,
        tag: String,

    ) {
        try {
            val mDismissedField =
                DialogFragment::class.java.getDeclaredField("mDismissed")
            mDismissedField.isAccessible = true
            mDismissedField.set(this, false)
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }
        // 使用反射解决
        try {
            val mShownByMeField = DialogFragment::class.java.getDeclaredField("mShownByMe")
            mShownByMeField.isAccessible = true
            mShownByMeField.set(this, true)
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }

        val transaction: FragmentTransaction = fragmentManager.beginTransaction()
        // 开启新的事务
        transaction.apply {
            // 使用add方式显示弹窗
            add(this@RetainRechargeFragment, tag)
            // Unlike commit, this does not throw when the FragmentManager's state is already
            // saved; in that case the add can be lost when the state is restored.
            commitAllowingStateLoss()
        }
    }
}
