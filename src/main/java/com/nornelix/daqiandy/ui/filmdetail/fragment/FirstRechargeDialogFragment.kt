/*
 * Shows the first-recharge offer dialog. onCreate reads a title, image URL, optional countdown and
 * offer list from the arguments. initView then either closes at once for an expired countdown, or
 * styles and starts the countdown, loads the poster and fills a horizontal offer list.
 * posterBitmap and tipDialog are never set here, so callers must assign them before initView runs.
 * Back press cannot cancel the dialog, and showForced lets one instance be added again after an
 * earlier dismissal.
 */
package com.nornelix.daqiandy.ui.filmdetail.fragment

import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.FirstRechargeAdapter
import app.binding.FirstRechargeBinding
import app.common.CoreUtils
import app.util3.loadBitmap
import app.util3.loadImageSafeWithDefaults
import dialog.DialogHelper
import app.common.setThrottledLongClick
import app.logging2.AppHelper
import app.view.hooks.safeClick
import com.nornelix.base.view.BaseBootSheetDialogFragment
import com.nornelix.daqiandy.bean.DiscountInfosBean
import com.nornelix.daqiandy.bean.MultipleFirstRechargeItem
import com.nornelix.daqiandy.ui.ads.TaskCountDownTimer
import com.nornelix.daqiandy.ui.filmdetail.ContextualCallbackDispatcher
import com.hugewaves.vidiwave.R

/**
 * 首冲界面
 */

class FirstRechargeDialogFragment : BaseBootSheetDialogFragment<FirstRechargeBinding>() {
    var paramOne: String? = null
    var imageUrl: String? = null
    /**
     * Null means no countdown was passed. Zero or less makes initView dismiss the dialog
     * immediately.
     */
    var countdownMillis: Long? = null  // 接收倒计时

    var posterBitmap: Bitmap? = null
    var tipDialog: ProgressDialogView? = null
    var discountInfos: ArrayList<DiscountInfosBean>? = null

    /**
     * Holds the month of the offer flagged main, and stays 0 when no offer has that flag.
     */
    var selectedMonth: Int? = 0


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            paramOne = it.getString("param1")
            imageUrl = it.getString("param2")
            // The key is checked first because Bundle.getLong returns 0 for a missing key. That 0
            // would make initView treat the countdown as expired and dismiss the dialog.
            countdownMillis = if (it.containsKey("param3")) it.getLong("param3") else null
            discountInfos = it.getSerializable("param4") as? ArrayList<DiscountInfosBean>
        }
    }

    override fun initListener() {
        safeClick({
            dismiss()
        }, binding.imgClose)
        safeClick({
            dismiss()
        }, binding.imgNow)
    }

    override fun initView() {
        super.initView()
        AppHelper.logInfoTagged("param1=====$paramOne====param2===$imageUrl")
        // With param3 = 0, the time row is hidden and the dialog is dismissed before any poster or
        // offer setup runs.
        if (countdownMillis != null && countdownMillis!! <= 0) {
            binding.llTime.visibility = View.GONE
            DialogHelper.dismissDialog(this)
            return
        }
        // The result of apply is never null, so the run branch below only executes when
        // countdownMillis is null.
        tipDialog?.show(paramOne)

        // 初始化倒计时
        countdownMillis?.apply {
            binding.llTime.visibility = View.VISIBLE
            binding.countdownView.apply {
                // The qualified receiver copies the fragment's countdown into the view's own
                // countdownMillis property.
                countdownMillis = this@FirstRechargeDialogFragment.countdownMillis!!
                tvHour.setBackgroundResource(R.drawable.shape_time_bg)
                tvHour.setTextColor(Color.parseColor("#F0D953"))
                tvHour.setPadding(CoreUtils.dpToPx(activity, 5f), 0, CoreUtils.dpToPx(activity, 5f), 0)
                applyHourStyle()
                tvHour.textSize = 15f

                tvFirstColon.apply {
                    val layoutParams = layoutParams
                    layoutParams?.apply {
                        // This width is in raw pixels, unlike the paddings, which go through
                        // dpToPx.
                        this.width = 18
                        setLayoutParams(this)
                    }
                }
                tvFirstColon.setTextColor(Color.parseColor("#FFFFFF"))
                applyFirstColonStyle()
                tvFirstColon.textSize = 15f
                tvMinute.setBackgroundResource(R.drawable.shape_time_bg)
                tvMinute.setTextColor(Color.parseColor("#F0D953"))
                tvMinute.setPadding(CoreUtils.dpToPx(activity, 5f), 0, CoreUtils.dpToPx(activity, 5f), 0)
                tvMinute.textSize = 15f


                tvSecondColon.apply {
                    val layoutParams = layoutParams
                    layoutParams?.apply {
                        this.width = 18
                        setLayoutParams(this)
                    }
                }
                tvSecondColon.setTextColor(Color.parseColor("#FFFFFF"))
                tvSecondColon.textSize = 15f

                tvSecond.setBackgroundResource(R.drawable.shape_time_bg)
                tvSecond.setTextColor(Color.parseColor("#F0D953"))
                tvSecond.setPadding(CoreUtils.dpToPx(activity, 5f), 0, CoreUtils.dpToPx(activity, 5f), 0)
                tvSecond.textSize = 15f
                start()


                // When the countdown ends, only the time row is hidden; the dialog itself stays
                // open.
                setCountDownEndListener {
                    binding.llTime.visibility = View.GONE
                }
            }
        } ?: run {
            binding.llTime.visibility = View.GONE
        }

        // 1. 优先使用已加载的Bitmap
        if (posterBitmap != null) {
            // A preloaded bitmap takes priority over imageUrl. Neither path loads anything if the
            // fragment has no context.
            context?.let { context ->
                binding.imgBg.loadBitmap(context, posterBitmap!!)
            }
        } else {
            // 2. 按图片地址加载
            context?.let { context ->
                binding.imgBg.loadImageSafeWithDefaults(
                    context,
                    url = imageUrl,
                    width = 300,
                )
            }
        }

        // INVISIBLE keeps the close button's layout space while hiding it.
        binding.imgClose.visibility = View.INVISIBLE

        // 启动倒计时
        TaskCountDownTimer(this, 3).start()


        // The list is filled in the branches below before the adapter is attached to the
        // RecyclerView.
        val multipleFirstRechargeList = ArrayList<MultipleFirstRechargeItem>()
        val firstRechargeAdapter = FirstRechargeAdapter(multipleFirstRechargeList, false)

        val manager = LinearLayoutManager(requireActivity())
        manager.orientation = LinearLayoutManager.HORIZONTAL
        binding.rlvOffers.layoutManager = manager

        var defaultPosition = 0
        //列数化
        if (discountInfos?.size ?: 0 > 1) {
            // Example: with 3 offers and the second flagged main, each becomes a type 1 item,
            // defaultPosition is 1, and the grid gets 3 spans. If several offers are flagged, the
            // last one wins.
            discountInfos?.forEachIndexed { index, discountInfosBean ->
                if (discountInfosBean.main == true) {
                    selectedMonth = discountInfosBean.month
                    defaultPosition = index
                }
                multipleFirstRechargeList.add(MultipleFirstRechargeItem(1, discountInfosBean))
            }
            val spanCount = discountInfos?.size ?: 0            // 列数
            // Converts 3 dp to pixels, so a density of 2.0 gives 6.
            val spacing = (3 * requireContext().resources.displayMetrics.density).toInt()
            CoreUtils.setItemDecoration(binding.rlvOffers, GridSpacingItemDecoration(spanCount, spacing, 3))
        } else {
            // Reached with zero or one offer. A null list adds nothing, which leaves an empty
            // adapter and position 0.
            discountInfos?.forEachIndexed { index, t ->
                if (t.main == true) {
                    selectedMonth = t.month
                    defaultPosition = index
                }

                multipleFirstRechargeList.add(MultipleFirstRechargeItem(2, t))
            }
        }

        binding.rlvOffers.adapter = firstRechargeAdapter

        firstRechargeAdapter.setThrottledLongClick(ContextualCallbackDispatcher(firstRechargeAdapter, this, 8))
        // The selection is applied after the adapter is attached, so the main offer starts
        // highlighted.
        firstRechargeAdapter.setSelectedPosition(defaultPosition)

    }

    override fun onStart() {
        super.onStart()
        // 禁止取消和触摸外部
        dialog?.apply {
            // The dialog then only closes through the imgClose and imgNow listeners or explicit
            // dismiss calls.
            setCancelable(false)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    override fun onDestroy() {
        // The reset is posted to the countdown view's message queue, so it runs after onDestroy
        // returns.
        binding.countdownView.post {
            binding.countdownView.apply {
                countdownMillis = 0
            }
        }
        super.onDestroy()
    }

    /**
     * 通过反射重置 DialogFragment 的显示状态后添加到 FragmentManager
     */
    fun showForced(fragmentManager: FragmentManager?, tag: String?) {
        // 重置 mDismissed 标志
        try {
            // The reflected field names must match the ones declared in DialogFragment. If one is
            // missing, the stack trace is printed and the add still proceeds.
            val field = DialogFragment::class.java.getDeclaredField("mDismissed")
            field.isAccessible = true
            field.set(this, false)
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }
        // 重置 mShownByMe 标志
        try {
            val field = DialogFragment::class.java.getDeclaredField("mShownByMe")
            field.isAccessible = true
            field.set(this, true)
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }


        // A null fragmentManager throws here. commitAllowingStateLoss permits the add even after
        // state has been saved.
        val ft = fragmentManager!!.beginTransaction()
        ft.add(this, tag)
        ft.commitAllowingStateLoss()
    }

}
