/*
 * Shows a screen where the user picks a parental rating level and then confirms it through a
 * password dialog. initData builds the level list for the region (Brazil, Mexico, or India as the
 * fallback). It preselects the rating passed in the "rating" extra and tells the adapter how many
 * levels are unlocked. A click on a level updates selectedRating and the adapter. The confirm
 * button opens ParentalPasswordDialog only when the rating differs from the one the screen opened
 * with. The screen closes when the dialog finishes or when the view model's passwordResult emits.
 */
package com.nornelix.daqiandy.ui.parental

import android.graphics.Color
import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.ParentalControlAdapter
import app.common.setThrottledLongClick
import app.binding.ParentalControlSettingBinding
import dialog.DialogHelper
import app.view.hooks.installSafeClick
import app.util3.AppHelpers
import app.util3.RecyclerUtils
import com.nornelix.base.base.BaseMvvmActivity
import com.nornelix.daqiandy.bean.ParentalControlBean
import com.nornelix.daqiandy.ui.setting.ParentalPasswordDialog
import com.nornelix.daqiandy.ui.setting.SettingViewModel
import com.nornelix.daqiandy.ui.setting.UpdatePrivacyPasswordTask
import com.nornelix.daqiandy.requestBody.UserPrivacyPasswordBody
import com.nornelix.daqiandy.utils.RegionUtils
import com.hugewaves.vidiwave.R

class ParentalControlActivity : BaseMvvmActivity<ParentalControlSettingBinding, SettingViewModel>() {
    companion object {
        /** Read by ProviderFactory before it builds this screen's repository, so that this class is initialized first. */
        @JvmField
        val clinitMarker = 0
    }


    /**
     * Rating of the level currently picked, compared against initialRating when the user confirms.
     */
    var selectedRating = 0
    /**
     * Rating the screen opened with; if the user confirms this same value, a toast is shown and no
     * dialog opens.
     */
    var initialRating = 0  // 记录初始值

    /**
     * Scoped to this activity; the base class's viewModel property below returns this same
     * instance.
     */
    private val settingViewModel: SettingViewModel by viewModels()
    /**
     * Only the Brazil branch fills this field; the Mexico and India branches build local lists
     * instead.
     */
    private val ratingList = mutableListOf<ParentalControlBean>()

    val adapter: ParentalControlAdapter by lazy {
        ParentalControlAdapter(R.layout.adapter_parental_control_setting_new_item, mutableListOf())
    }

    override val viewModel: SettingViewModel get() = settingViewModel

    override fun initData() {
        if (RegionUtils.isBrazil(this)) {
            // 巴西数据
            ratingList.add(
                ParentalControlBean(
                    R.drawable.ic_brazil_l,
                    R.string.brazil_parental_level_l_title,
                    R.string.brazil_parental_level_l_des,
                    0
                )
            )
            ratingList.add(
                ParentalControlBean(
                    R.drawable.ic_brazil_10,
                    R.string.brazil_parental_level_10_title,
                    R.string.brazil_parental_level_10_des,
                    10
                )
            )
            ratingList.add(
                ParentalControlBean(
                    R.drawable.ic_brazil_12,
                    R.string.brazil_parental_level_12_title,
                    R.string.brazil_parental_level_12_des,
                    12
                )
            )
            ratingList.add(
                ParentalControlBean(
                    R.drawable.ic_brazil_14,
                    R.string.brazil_parental_level_14_title,
                    R.string.brazil_parental_level_14_des,
                    14
                )
            )
            ratingList.add(
                ParentalControlBean(
                    R.drawable.ic_brazil_16,
                    R.string.brazil_parental_level_16_title,
                    R.string.brazil_parental_level_16_des,
                    16
                )
            )
            ratingList.add(
                ParentalControlBean(
                    R.drawable.ic_brazil_18,
                    R.string.brazil_parental_level_18_title,
                    R.string.brazil_parental_level_18_des,
                    18
                )
            )
            // A missing extra falls back to the first level's rating, 0. Both fields read the same
            // extra, so they start out equal.
            selectedRating = intent.getIntExtra("rating", ratingList.first().rating)
            initialRating = intent.getIntExtra("rating", ratingList.first().rating)

            // 赋值已解锁等级
            ratingList.forEachIndexed { index, ratingBean ->
                if (ratingBean.rating == selectedRating) {
                    adapter.unlockedCount = index
                }
            }

            // Called after unlockedCount is set, so the rows are bound with the count already in
            // place.
            adapter.setList(ratingList)
        } else if (RegionUtils.isMexico(this)) {
            // 墨西哥数据
            val mexicoList = mutableListOf<ParentalControlBean>()
            mexicoList.add(
                ParentalControlBean(
                    R.drawable.ic_mexico_a,
                    R.string.mexico_parental_level_a_title,
                    R.string.mexico_parental_level_a_des,
                    0
                )
            )
            mexicoList.add(
                ParentalControlBean(
                    R.drawable.ic_mexico_b,
                    R.string.mexico_parental_level_b_title,
                    R.string.mexico_parental_level_b_des,
                    12
                )
            )
            mexicoList.add(
                ParentalControlBean(
                    R.drawable.ic_mexico_b15,
                    R.string.mexico_parental_level_b15_title,
                    R.string.mexico_parental_level_b15_des,
                    15
                )
            )
            mexicoList.add(
                ParentalControlBean(
                    R.drawable.ic_mexico_c,
                    R.string.mexico_parental_level_c_title,
                    R.string.mexico_parental_level_c_des,
                    18
                )
            )

            // Same defaulting as the Brazil branch; with these levels, a passed rating of 15 gives
            // an unlockedCount of 2.
            selectedRating = intent.getIntExtra("rating", mexicoList.first().rating)
            initialRating = intent.getIntExtra("rating", mexicoList.first().rating)

            // 赋值已解锁等级
            mexicoList.forEachIndexed { index, ratingBean ->
                if (ratingBean.rating == selectedRating) {
                    adapter.unlockedCount = index
                }
            }

            adapter.setList(mexicoList)
        } else {
            // 印度数据
            val indiaList = mutableListOf<ParentalControlBean>()
            indiaList.add(
                ParentalControlBean(
                    R.drawable.ic_india_u,
                    R.string.india_parental_level_u_title,
                    R.string.india_parental_level_u_des,
                    0
                )
            )
            indiaList.add(
                ParentalControlBean(
                    R.drawable.ic_india_ua,
                    R.string.india_parental_level_ua_title,
                    R.string.india_parental_level_ua_des,
                    12
                )
            )
            indiaList.add(
                ParentalControlBean(
                    R.drawable.ic_india_a,
                    R.string.india_parental_level_a_title,
                    R.string.india_parental_level_a_des,
                    18
                )
            )
            // With these three levels, a passed rating of 12 gives an unlockedCount of 1 and 18
            // gives 2.
            selectedRating = intent.getIntExtra("rating", indiaList.first().rating)
            initialRating = intent.getIntExtra("rating", indiaList.first().rating)

            // 赋值已解锁等级
            indiaList.forEachIndexed { index, ratingBean ->
                if (ratingBean.rating == selectedRating) {
                    adapter.unlockedCount = index
                }
            }

            adapter.setList(indiaList)
        }

        binding.titleBar.llBack.installSafeClick {
            finish()
        }
        binding.titleBar.tvTitle.text = getString(R.string.parental_controls)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        // The spacing is 10 dp converted to pixels and truncated; for example, density 2.75 gives
        // 27.5, which becomes 27 px.
        RecyclerUtils.applyStyle(
            recyclerView = binding.recyclerView,
            dividerColor = Color.TRANSPARENT,
            dividerSpacingPx = (resources.displayMetrics.density * 10).toInt()
        )
        // A tap selects the pressed level's rating and unlocks up to its position.
        adapter.setThrottledLongClick { _, _, position ->
            selectedRating = adapter.data[position].rating
            adapter.unlockedCount = position
        }

        // 按钮点击事件
        binding.parentalSettingText.installSafeClick {
            // 检查是否与初始值相同
            if (selectedRating == initialRating) {
                AppHelpers.showToast(R.string.select_rating_tip, this@ParentalControlActivity)
                // The lambda's result is Unit, so the early return passes Unit explicitly.
                return@installSafeClick Unit
            }

            // The dialog gets mType 0, an empty mPassword and the rating picked now, not
            // initialRating.
            val dialog = ParentalPasswordDialog().apply {
                arguments = Bundle().apply {
                    putInt("mType", 0)
                    putString("mPassword", "")
                    putInt("rating", selectedRating)
                }
                this.listener = object : ParentalPasswordDialog.Listener {
                    // The screen closes whatever value resumeAutoPlay has.
                    override fun onSetPasswordFinish(resumeAutoPlay: Boolean) {
                        finish()
                    }

                    // The confirmed PIN is saved with the chosen rating; its result closes the screen.
                    override fun onError3(code: Int, message: String) = settingViewModel.launch(
                        UpdatePrivacyPasswordTask(settingViewModel, UserPrivacyPasswordBody(message, code, 1), 1, code, message), {}, {})
                }
            }
            // Shown on the activity's fragment manager under a fixed tag.
            DialogHelper.showDialog(dialog, supportFragmentManager, "ParentalControlsPassword")
        }

        // Every emission closes the screen; the value itself is not inspected.
        settingViewModel.passwordResult.observe(this) {
            finish()
        }
    }

}
