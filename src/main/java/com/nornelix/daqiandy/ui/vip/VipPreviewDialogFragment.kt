/*
 * Shows a VIP prompt dialog whose text and buttons depend on a numeric preview type, plus up to
 * three permission icon-and-label slots. onCreate copies the type and its parameters from the
 * arguments bundle unless a caller has already set previewType. initData then resets the content
 * areas, fills them for that type, subscribes setVipPreList to permissionLiveData and launches
 * fetchListContinuation and VipPriceLoader. setVipPreList filters and orders the permission list
 * and hands each of its first three entries to bindPermissionView, which picks an icon and label
 * by permissions id. Button clicks dismiss the dialog and report to the optional listener.
 */
package com.nornelix.daqiandy.ui.vip

import app.analytics.EventTracker
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.media3.exoplayer.f_2
import com.nornelix.base.view.BaseDialogFragment
import com.nornelix.daqiandy.app.DqApplication
import com.nornelix.daqiandy.bean.VipPermission
import com.hugewaves.vidiwave.R
import app.binding.LimitVipDialogBinding
import kotlinx.coroutines.launch
import app.livedata.VersionedLiveData
import app.util3.AppHelper
import app.view.hooks.installSafeClick

class VipPreviewDialogFragment() : BaseDialogFragment<LimitVipDialogBinding>() {
    /**
     * -1 means unset: onCreate reads the arguments bundle only while it still holds -1, so
     * assigning any type before creation makes every bundle value ignored.
     */
    var previewType: Int = -1
    var privilegeArg: String = ""
    var previewTime: Int = 10 // 10分钟
    var movieId = 0L
    var buyState: Boolean = false
    var priceText: String = ""
    var listener: VipDialogListener? = null
    /**
     * Built on first access by calling the constructor directly, one instance per fragment object.
     */
    val viewModel by lazy { VipViewModel3() }
    /**
     * Every value it delivers to the observer registered in initData is passed to setVipPreList.
     */
    val permissionLiveData = VersionedLiveData<List<VipPermission>?>()

    override fun initData() {
        super.initData()
        // Reset to a common baseline first, so each branch below only changes what differs; types
        // without a branch, such as 8 or anything above 12, keep the layout's own content text
        // with this baseline.
        binding.content2.visibility = View.GONE
        binding.llCommon.visibility = View.VISIBLE
        binding.groupUnlock.visibility = View.GONE
        when (previewType) {
            0, 1 -> {
                binding.content.text = DqApplication.getApp().getString(R.string.download_premium_vip_limit)
            }

            2 -> {
                binding.content.text =
                    DqApplication.getApp().getString(
                        R.string.non_subscribers_are_allowed_to_download_2_videos_per_day,
                    )
                binding.content2.text =
                    DqApplication.getApp().getString(R.string.non_subscribers_are_allowed_to_download_2_videos_per_day2, privilegeArg)
                binding.content2.visibility = View.VISIBLE
            }

            3 -> {
                binding.content.text =
                    DqApplication.getApp().getString(R.string.vip_are_allowed_to_download_2_videos_per_day)
                binding.content2.text =
                    DqApplication.getApp().getString(R.string.vip_are_allowed_to_download_2_videos_per_day2, privilegeArg)
                binding.content2.visibility = View.VISIBLE
            }

            4 -> {
                binding.content.text =
                    DqApplication.getApp().getString(R.string.movie_vip_ten_minute_limit).format(previewTime)
            }

            5 -> {
                binding.content.text =
                    DqApplication.getApp().getString(R.string.movie_vip_premium_ten_minute_limit).format(previewTime)
            }

            // Types 6 and 7 swap the common block for the unlock group; the unlock title is the
            // same in both buyState branches, and buyState only adds the price text and shows the
            // buy button.
            6 -> {
                EventTracker.trackPlayerEvent(8, movieId)
                binding.content.text =
                    DqApplication.getApp().getString(R.string.movie_ten_minute_end_limit).format(previewTime)
                binding.llCommon.visibility = View.GONE
                binding.groupUnlock.visibility = View.VISIBLE
                f_2.v("binding.llBuyBtn====buyState==", buyState)
                if (buyState) {
                    binding.tvUnlockTitle.text =
                        DqApplication.getApp().getString(R.string.movie_ten_minute_end_limit).format(previewTime)
                    binding.tvBuyTxt.text = priceText
                    binding.llBuyBtn.visibility = View.VISIBLE
                } else {
                    binding.tvUnlockTitle.text =
                        DqApplication.getApp().getString(R.string.movie_ten_minute_end_limit).format(previewTime)
                }
            }

            7 -> {
                EventTracker.trackPlayerEvent(3, movieId)
                binding.content.text =
                    DqApplication.getApp().getString(R.string.movie_vip_premium_ten_minute_end_limit).format(previewTime)
                f_2.v("binding.llBuyBtn====buyState==", buyState)
                binding.llCommon.visibility = View.GONE
                binding.groupUnlock.visibility = View.VISIBLE
                if (buyState) {
                    binding.tvUnlockTitle.text =
                        DqApplication.getApp().getString(R.string.movie_ten_minute_end_limit).format(previewTime)
                    binding.tvBuyTxt.text = priceText
                    binding.llBuyBtn.visibility = View.VISIBLE
                } else {
                    binding.tvUnlockTitle.text =
                        DqApplication.getApp().getString(R.string.movie_ten_minute_end_limit).format(previewTime)
                }
            }

            9 -> {
                binding.content.text = getString(R.string.get_vip_to_watch_quality_video)
            }

            10, 11 -> {
                binding.content.text = getString(R.string.download_premium_vip_limit)
            }

            // Unlike 6 and 7, type 12 shows the buy button and price without checking buyState.
            12 -> {
                binding.llCommon.visibility = View.GONE
                binding.groupUnlock.visibility = View.VISIBLE

                binding.tvUnlockTitle.text = getString(R.string.pay_per_view)
                binding.tvBuyTxt.text = priceText
                binding.llBuyBtn.setVisibility(View.VISIBLE)
            }
        }
        // Registered on every initData call, after the type-specific content is set.
        permissionLiveData.observe(this) { setVipPreList(it) }
        // Both coroutines run in the fragment's lifecycle scope, so they are cancelled when it is
        // destroyed; they are launched separately and neither waits for the other.
        lifecycleScope.launch {
            fetchListContinuation()
        }
        lifecycleScope.launch {
            VipPriceLoader(this@VipPreviewDialogFragment)()
        }
    }

    /**
     * Narrows the list to entries with vipType 2, sorted by order, and fills up to three slots;
     * slots with no entry become INVISIBLE, so they keep their space in the layout.
     */
    fun setVipPreList(objList: List<VipPermission>?) {
        var objList = objList
        var listDown1001 = ArrayList<VipPermission>()

        if (objList != null) {
            for (obj in objList) {
                if (obj.permissionsId == 1001) {
                    listDown1001.add(obj)
                }
            }
        }
        // With at least two 1001 entries, only the first two are compared; if they share
        // permissionsValue, every 1001 entry is removed, not just one. For example, values 2 and 2
        // drop both, while 2 and 5 keep both.
        if (listDown1001.size > 1) {
            if (listDown1001.getOrNull(0)?.permissionsValue ==
                listDown1001.getOrNull(1)?.permissionsValue
            ) {
                if (objList != null) {
                    val filteredList = ArrayList<VipPermission>()
                    for (obj in objList) {
                        if (obj.permissionsId != 1001) {
                            filteredList.add(obj)
                        }
                    }
                    objList = filteredList
                }
            }
        }

        var listHigh1006 = ArrayList<VipPermission>()

        if (objList != null) {
            for (obj in objList) {
                if (obj.permissionsId == 1006) {
                    listHigh1006.add(obj)
                }
            }
        }
        // The same rule for 1006, applied to the list left after the 1001 step.
        if (listHigh1006.size > 1) {
            if (listHigh1006.getOrNull(0)?.permissionsValue ==
                listHigh1006.getOrNull(1)?.permissionsValue
            ) {
                if (objList != null) {
                    val filteredList = ArrayList<VipPermission>()
                    for (obj in objList) {
                        if (obj.permissionsId != 1006) {
                            filteredList.add(obj)
                        }
                    }
                    objList = filteredList
                }
            }
        }

        var listVip: List<VipPermission>? = null
        if (objList != null) {
            var listVip1 = ArrayList<VipPermission>()
            for (obj in objList) {
                // Entries with valueType 2 and a permissionsValue of 0 are skipped; of the rest,
                // only vipType 2 is kept.
                if (obj.valueType == 2 &&
                    obj.permissionsValue != null &&
                    obj.permissionsValue == 0
                ) {
                    // remove
                } else {
                    if (obj.vipType != null && obj.vipType == 2) {
                        listVip1.add(obj)
                    }
                }
            }

            // sortedBy is stable, so entries with equal order keep their input order. The cap is 3
            // or 4 depending on f_2.B(), but only the first three are ever bound below.
            listVip = listVip1.sortedBy { vipPermission -> vipPermission.order }
            listVip = listVip.take(if (f_2.B()) 3 else 4)
        }

        AppHelper.logInfoTagged("setVipPreList===" + listVip?.size)

        // A null input gives a null listVip, and an empty result gives size 0; both hide all three
        // slots.
        if ((listVip?.size ?: 0) <= 0) {
            binding.vipAd.visibility = View.INVISIBLE
            binding.removeAds.visibility = View.INVISIBLE
            binding.vipDown.visibility = View.INVISIBLE
            binding.downTip.visibility = View.INVISIBLE
            binding.vipMovie.visibility = View.INVISIBLE
            binding.movieTip.visibility = View.INVISIBLE
            return
        }
        listVip?.getOrNull(0)?.let {
            bindPermissionView(it, binding.vipAd, binding.removeAds)
        }

        // Each later check hides only the slots the list cannot fill. With two entries, for
        // example, slots one and two are bound and the movie pair is hidden.
        if ((listVip?.size ?: 0) <= 1) {
            binding.vipDown.visibility = View.INVISIBLE
            binding.downTip.visibility = View.INVISIBLE
            binding.vipMovie.visibility = View.INVISIBLE
            binding.movieTip.visibility = View.INVISIBLE

            return
        }
        listVip?.getOrNull(1)?.let {
            bindPermissionView(it, binding.vipDown, binding.downTip)
        }
        if ((listVip?.size ?: 0) <= 2) {
            binding.vipMovie.visibility = View.INVISIBLE
            binding.movieTip.visibility = View.INVISIBLE
            return
        }

        listVip?.getOrNull(2)?.let {
            bindPermissionView(it, binding.vipMovie, binding.movieTip)
        }
    }

    /**
     * Chooses the drawable and label by permissionsId; an id outside these cases leaves both views
     * as they were. requireContext throws if the fragment is not attached, so this must run while
     * it is attached.
     */
    fun bindPermissionView(
        vipPermissionInfo: VipPermission,
        imageView: ImageView,
        tipTv: TextView
    ) {
        AppHelper.logInfoTagged("setVipPreList===initMineVipPreView===" + vipPermissionInfo.permissionsId)
        when (vipPermissionInfo.permissionsId) {
            1000 -> {
                AppHelper.loadResourceImage(imageView, requireContext(), R.drawable.ic_ad_vip_premium)
                tipTv.text = requireContext().getString(R.string.remove_ads)
            }

            1001 -> {
                AppHelper.loadResourceImage(imageView, requireContext(), R.drawable.ic_premium_down_vip)
                tipTv.text = requireContext().getString(R.string.unlimited_download)
            }

            1004 -> { // vip_pre_advanced_viewing
                AppHelper.loadResourceImage(imageView, requireContext(), R.drawable.ic_av_vip_premium)
                tipTv.text = requireContext().getString(R.string.vip_pre_advanced_viewing)
            }

            1006 -> {
                AppHelper.loadResourceImage(imageView, requireContext(), R.drawable.ic_device_vip_premium)
                tipTv.text = requireContext().getString(R.string.vip_pre_more_devices)
            }

            1005 -> {
                AppHelper.loadResourceImage(imageView, requireContext(), R.drawable.ic_movie_premium_vip)
                tipTv.text = requireContext().getString(R.string.exclusive_video)
            }
            1007 -> {
                AppHelper.loadResourceImage(imageView, requireContext(), R.drawable.ic_hd_vip_premium)
                tipTv.text = requireContext().getString(R.string.vip_pre_high_quality_videos)
            }
            1008 -> {
                AppHelper.loadResourceImage(imageView, requireContext(), R.drawable.ic_tv_vip_premium)
                tipTv.text = requireContext().getString(R.string.vip_pre_watch_on_tv)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on each resume, so the outside-touch rule and the full-width, content-height window
        // size are reapplied whenever the dialog returns to the foreground; window!! throws if the
        // dialog has no window.
        dialog?.setCanceledOnTouchOutside(false)
        getDialog()?.let { dialog ->
            val window = dialog.window!!
            window.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
            )
        }
    }

    override fun initListener() {
        super.initListener()
        // close calls closeDialog before dismissing, while imgClose dismisses without notifying
        // the listener.
        binding.close.setOnClickListener {
            listener?.closeDialog()
            dismissAllowingStateLoss()
        }
        binding.imgClose.installSafeClick {
            dismissAllowingStateLoss()
        }
        binding.sureButton.setOnClickListener {
            listener?.leftBtnClick()
            dismissAllowingStateLoss()
        }
        // btnSub and llBuyBtn both request dismissal first and then call rightBtnClick; sureButton
        // calls leftBtnClick before dismissing.
        binding.btnSub.installSafeClick {
            dismissAllowingStateLoss()
            listener?.rightBtnClick()
        }
        binding.llBuyBtn.installSafeClick {
            dismissAllowingStateLoss()
            listener?.rightBtnClick()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // getInt("mType") yields 0 when the key is absent, so such a bundle shows the type 0
            // text; movieId likewise falls back to 0 and previewTime to 10.
            if (previewType == -1) {
                previewType = it.getInt("mType")
                privilegeArg = it.getString("mArg0", "")
                previewTime = it.getInt("previewTime", 10)
                buyState = it.getBoolean("buy_state", false)
                priceText = it.getString("price_str", "")
                movieId = it.getLong("movie_id")
            }
        }
    }
}
