/*
 * Shows up to three VIP benefit rows in a frame layout that inflates its own binding in init.
 * setVipPreList prunes the permission list, keeps the vipType 2 entries, orders them by their
 * order field and writes each one into the next fixed row slot, hiding any slot left over.
 * getDataFormService only forwards a request to the shared AppHelpers instance and does nothing
 * with a result here.
 */
package com.nornelix.daqiandy.ui.vip

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.LifecycleCoroutineScope
import app.binding.SpecialPriceMineBinding
import app.util3.AppHelper
import app.util3.AppHelpers
import app.view.hooks.setSafeClick
import com.nornelix.daqiandy.bean.ActivitiesBean
import com.nornelix.daqiandy.bean.VipPermission
import com.hugewaves.vidiwave.R
import kotlinx.coroutines.Job

class SpecialPriceMineLayout @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attributeSet, defStyleAttr) {

    var mContext: Context

    lateinit var mLayoutMineVipLayoutBinding: SpecialPriceMineBinding

    var mActivitiesBean: ActivitiesBean? = null

    var mActivityId: String? = null

    var mSpecialPriceMineLayoutListener: VipOptionalMarker? = null

    var job: Job? = null

    var mlifecycleCoroutineScope: LifecycleCoroutineScope? = null
    init {
        mContext = getContext()
        mLayoutMineVipLayoutBinding = SpecialPriceMineBinding.inflate(LayoutInflater.from(mContext), this, true)
        // Assigning this flag draws the original price text struck through.
        mLayoutMineVipLayoutBinding.tvOriginalPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
        mLayoutMineVipLayoutBinding.container.setSafeClick {

        }
    }


    fun getDataFormService(){
        AppHelpers.getInstance().requestData(3)
    }

    /**
     * Works on a local copy of the reference so each pruning step can reassign it; a null list
     * ends as an empty result, which leaves all three rows invisible.
     */
    fun setVipPreList(permissions: List<VipPermission>?) {
        var list = permissions
        // 前两条 1001 权益的值相同时，去掉所有 1001 权益
        val adPermissionList =
            list?.filter {
                return@filter it.permissionsId == 1001
            }
        // Fewer than two 1001 entries skips the check; with values 5, 5, 7 all three entries are
        // removed, with 5, 7 both stay, and two null values also count as equal.
        val adPermission999Count = adPermissionList?.size ?: 0
        if (adPermission999Count > 1) {
            val ad1999Value = adPermissionList?.get(0)?.permissionsValue
            val ad150999Value = adPermissionList?.get(1)?.permissionsValue
            if (ad1999Value == ad150999Value) {
                list = list?.filter {
                    return@filter it.permissionsId != 1001
                }
            }
        }

        // 前两条 1006 权益的值相同时，去掉所有 1006 权益
        val activityPermissionList =
            list?.filter {
                return@filter it.permissionsId == 1006
            }
        // Runs on the list already pruned of 1001 entries, with the same rule: at least two
        // matches and equal first two values.
        val activity999Count = activityPermissionList?.size ?: 0
        if (activity999Count > 1) {
            val activity1999Value = activityPermissionList?.get(0)?.permissionsValue
            val activity150999Value = activityPermissionList?.get(1)?.permissionsValue
            if (activity1999Value == activity150999Value) {
                list = list?.filter {
                    return@filter it.permissionsId != 1006
                }
            }
        }
        // An entry survives only if vipType is 2 and it is not a valueType 2 entry with value 0;
        // e.g. vipType 2, valueType 2, value 0 is dropped, vipType 2, valueType 1, value 0 is
        // kept, and any vipType 1 entry is dropped. Survivors sort ascending by order with null as
        // 0, and taking three keeps the slot index below three.
        val newList =
            list?.filter {
                var permission = false
                if (it.valueType == 2 && it.permissionsValue == 0) {
                    permission = false
                } else if (it.vipType == 2) {
                    permission = true
                }
                return@filter permission
            }?.sortedWith { first, second ->
                (first.order ?: 0).compareTo(second.order ?: 0)
            }?.take(3)
            ?: emptyList()

        // Each Triple is a row container, its icon and its label; the list order decides which
        // entry lands in which row.
        val adLayout = Triple( mLayoutMineVipLayoutBinding.linearLayout1,mLayoutMineVipLayoutBinding.vipAd,mLayoutMineVipLayoutBinding.removeAds )
        val dowLayout = Triple( mLayoutMineVipLayoutBinding.linearLayout2,mLayoutMineVipLayoutBinding.vipDown,mLayoutMineVipLayoutBinding.downTip )
        val muLayout = Triple( mLayoutMineVipLayoutBinding.linearLayout3,mLayoutMineVipLayoutBinding.vipMovie,mLayoutMineVipLayoutBinding.movieTip )
        // Resetting every row first hides rows shown by a previous call; INVISIBLE keeps their
        // space, so two entries leave the third row blank but still taking room.
        listOf(adLayout,dowLayout,muLayout).forEach {
            it.first.visibility = View.INVISIBLE
        }

        newList.forEachIndexed { index, vipPermission ->
            val layout = listOf(adLayout,dowLayout,muLayout)[index]
            val ivV: ImageView = layout.second
            val tvV: TextView = layout.third
            val CON = context
            // The permission id alone picks the icon and label, whichever slot the entry lands in.
            when(vipPermission.permissionsId ){
                1000 ->{
                    AppHelper.loadResourceImage(ivV, CON, R.drawable.ic_ad_vip_premium)
                    tvV.text = context.getString(R.string.remove_ads)
                }
                1001->{
                    AppHelper.loadResourceImage(ivV, CON, R.drawable.ic_premium_down_vip)
                    tvV.text = context.getString(R.string.unlimited_download)
                }
                1007 ->{
                    AppHelper.loadResourceImage(ivV, CON, R.drawable.ic_hd_vip_premium)
                    tvV.text = context.getString(R.string.vip_pre_high_quality_videos)
                }
                1008 ->{
                    AppHelper.loadResourceImage(ivV, CON, R.drawable.ic_tv_vip_premium)
                    tvV.text = context.getString(R.string.vip_pre_watch_on_tv)
                }
                1004 ->{
                    AppHelper.loadResourceImage(ivV, CON, R.drawable.ic_av_vip_premium)
                    tvV.text = context.getString(R.string.vip_pre_advanced_viewing)
                }
                1005 ->{
                    AppHelper.loadResourceImage(ivV, CON, R.drawable.ic_movie_premium_vip)
                    tvV.text = context.getString(R.string.exclusive_video)
                }
                1006 ->{
                    AppHelper.loadResourceImage(ivV, CON, R.drawable.ic_device_vip_premium)
                    tvV.text = context.getString(R.string.vip_pre_more_devices)
                }
            }
            layout.first.visibility = View.VISIBLE
        }
    }

    companion object {
        const val DEFAULT_STATE = 0
    }
}
