/*
 * Shows a bottom-sheet dialog that lists the content-rating tiers for the user's region and offers
 * one button that either sets or cancels parental controls. initView fills the details list for
 * the region, hands it to the list adapter and wires the button to a password dialog. initData and
 * that password dialog both call fetchPrivacyStatus on the shared SettingViewModel. Each result
 * arrives through passwordResult, which initListener observes to relabel the button. onStart then
 * slides the sheet up from below and expands it fully.
 */
package com.nornelix.daqiandy.ui.parental

import app.adapter.MultiItemAdapter
import android.animation.ValueAnimator
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.view.hooks.installSafeClick
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.nornelix.base.bean.UserPrivacyPsBean
import com.nornelix.base.view.BaseBootSheetDialogMvvmFragment
import com.nornelix.daqiandy.app.DqApplication
import com.nornelix.daqiandy.bean.ParentalDetail
import com.nornelix.daqiandy.ui.setting.SettingViewModel
import com.nornelix.daqiandy.utils.RegionUtils
import com.hugewaves.vidiwave.R
import app.binding.DialogParentalDetailBinding

class ParentalControlDialogFragment : BaseBootSheetDialogMvvmFragment<DialogParentalDetailBinding, SettingViewModel>() {
    override val viewModel: SettingViewModel by viewModels()

    companion object {
        /**
         * A first value of 1 means controls are on, so the button offers to cancel them; any other
         * value offers to set them.
         */
        fun updateButtonText(fragment: ParentalControlDialogFragment, pair: Pair<Int, UserPrivacyPsBean?>) {
            fragment.binding.tvParentalSetting.text = fragment.getString(
                if (pair.first == 1) R.string.cancel_parental_controls else R.string.set_parental_controls
            )
        }
    }

    /**
     * Filled only by initView, which appends to it without clearing, and then passed whole to the
     * adapter.
     */
    val details = arrayListOf<ParentalDetail>()

    override fun initView() {
        // The rating scale shown depends on the user's region; India's is the default
        when {
            // The first branch catches every region except Brazil and Mexico, so the later
            // branches are reached only for those two, with Brazil tested first. In each branch
            // the tiers are added in ascending ageLevel order, and that list order is the display
            // order.
            !RegionUtils.isBrazilOrMexico(DqApplication.getApp()) -> {
                details.add(
                    ParentalDetail(
                        ageLevel = 0,
                        icon = R.drawable.ic_india_u,
                        title = getString(R.string.all_ages),
                        value = getString(R.string.india_parental_level_u_des)
                    )
                )
                details.add(
                    ParentalDetail(
                        ageLevel = 12,
                        icon = R.drawable.ic_india_ua,
                        title = getString(R.string.parental_guidance),
                        value = getString(R.string.india_parental_level_ua_des)
                    )
                )
                details.add(
                    ParentalDetail(
                        ageLevel = 18,
                        icon = R.drawable.ic_india_a,
                        title = getString(R.string.adults_only),
                        value = getString(R.string.india_parental_level_a_des)
                    )
                )

            }
            // Brazil gets six tiers with ageLevel 0, 10, 12, 14, 16 and 18.
            RegionUtils.isBrazil(DqApplication.getApp()) -> {
                details.add(
                    ParentalDetail(
                        ageLevel = 0,
                        icon = R.drawable.ic_brazil_l,
                        title = getString(R.string.brazil_parental_level_l_title),
                        value = getString(R.string.brazil_parental_level_l_des)
                    )
                )
                details.add(
                    ParentalDetail(
                        ageLevel = 10,
                        icon = R.drawable.ic_brazil_10,
                        title = getString(R.string.brazil_parental_level_10_title),
                        value = getString(R.string.brazil_parental_level_10_des)
                    )
                )
                details.add(
                    ParentalDetail(
                        ageLevel = 12,
                        icon = R.drawable.ic_brazil_12,
                        title = getString(R.string.brazil_parental_level_12_title),
                        value = getString(R.string.brazil_parental_level_12_des)
                    )
                )
                details.add(
                    ParentalDetail(
                        ageLevel = 14,
                        icon = R.drawable.ic_brazil_14,
                        title = getString(R.string.brazil_parental_level_14_title),
                        value = getString(R.string.brazil_parental_level_14_des)
                    )
                )
                details.add(
                    ParentalDetail(
                        ageLevel = 16,
                        icon = R.drawable.ic_brazil_16,
                        title = getString(R.string.brazil_parental_level_16_title),
                        value = getString(R.string.brazil_parental_level_16_des)
                    )
                )
                details.add(
                    ParentalDetail(
                        ageLevel = 18,
                        icon = R.drawable.ic_brazil_18,
                        title = getString(R.string.brazil_parental_level_18_title),
                        value = getString(R.string.brazil_parental_level_18_des)
                    )
                )
            }
            // Mexico gets four tiers with ageLevel 0, 12, 15 and 18.
            RegionUtils.isMexico(DqApplication.getApp()) -> {
                details.add(
                    ParentalDetail(
                        ageLevel = 0,
                        icon = R.drawable.ic_mexico_a,
                        title = getString(R.string.mexico_parental_level_a_title),
                        value = getString(R.string.mexico_parental_level_a_des)
                    )
                )
                details.add(
                    ParentalDetail(
                        ageLevel = 12,
                        icon = R.drawable.ic_mexico_b,
                        title = getString(R.string.mexico_parental_level_b_title),
                        value = getString(R.string.mexico_parental_level_b_des)
                    )
                )
                details.add(
                    ParentalDetail(
                        ageLevel = 15,
                        icon = R.drawable.ic_mexico_b15,
                        title = getString(R.string.mexico_parental_level_b15_title),
                        value = getString(R.string.mexico_parental_level_b15_des)
                    )
                )
                details.add(
                    ParentalDetail(
                        ageLevel = 18,
                        icon = R.drawable.ic_mexico_c,
                        title = getString(R.string.mexico_parental_level_c_title),
                        value = getString(R.string.mexico_parental_level_c_des)
                    )
                )
            }
        }

        val detailAdapter = MultiItemAdapter(R.layout.adapter_parental_detail_item, null, 16)
        binding.recycler.adapter = detailAdapter
        binding.recycler.layoutManager = LinearLayoutManager(context)
        // Runs after the when block, so the adapter receives the list only once it is complete.
        detailAdapter.setList(details)

        // On each click a new password dialog opens. Only a true result triggers a status
        // re-fetch, which reaches passwordResult and relabels the button through the observer in
        // initListener. A false result leaves the label as it is.
        installSafeClick({
            ParentalControlPasswordDialogFragment().setResultBlock { isSetting ->
                if (isSetting) {
                    viewModel.fetchPrivacyStatus()
                }
            }.showPrivacyDialog(this@ParentalControlDialogFragment)
        }, binding.tvParentalSetting)
    }

    override fun initData() {
        // The first status request. Its answer is delivered through passwordResult rather than
        // returned here.
        viewModel.fetchPrivacyStatus()
    }

    override fun initListener() {
        // Observed with the fragment itself as the lifecycle owner. A null value is skipped, so
        // the button keeps whatever label it already had.
        viewModel.passwordResult.observe(this) {
            if (it == null) return@observe
            updateButtonText(this, it)
        }

        viewModel.ratingResult.observe(viewLifecycleOwner) {
        }

    }


    override fun onStart() {
        super.onStart()
        // design_bottom_sheet is the Material container view of the sheet. The safe calls mean
        // nothing happens when the dialog or that view is absent.
        dialog?.findViewById<View>(R.id.design_bottom_sheet)?.let {
            // Slide the sheet in from below and show it fully expanded
            view?.post {
                // The post defers this until after layout, so height is measured. For example, a
                // 600 px sheet starts 600 px below its resting place and animates back to 0 over
                // 400 ms.
                it.translationY = it.height.toFloat()
                ValueAnimator.ofFloat(it.translationY, 0f).apply {
                    duration = 400
                    addUpdateListener { animation ->
                        it.translationY = animation.animatedValue as Float
                    }
                }.start()
                // Forces the expanded state so the whole list shows at once instead of stopping at
                // the sheet's peek height.
                BottomSheetBehavior.from(it).apply {
                    state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
        }
    }
}
