/*
 * Builds the help-center screen as a list of question-and-answer items, each a VipHelpBean of a
 * title and a body string put together from string resources. Which items appear and what they say
 * depend on two checks made in initData: whether RegionUtils.isOtherRegion reports true, and
 * whether the channel from AppUtils.getUmengChannel is one of RegionUtils.brazilSources. The items
 * are collected in helpList and handed to the ItemTypeAdapter in one setList call at the end,
 * after the RecyclerView is already wired to that adapter.
 */
package com.nornelix.daqiandy.ui.question

import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.ClickHandler
import app.adapter.ItemTypeAdapter
import app.callbacks.DelegatingCallbacks
import app.common.setThrottledLongClick
import app.support2.AppUtils
import app.view.hooks.installSafeClick
import com.nornelix.base.base.BaseMvvmActivity
import app.binding.VipHelpCenterBinding
import com.nornelix.daqiandy.app.AppContextHelper
import com.nornelix.daqiandy.bean.VipHelpBean
import com.nornelix.daqiandy.ui.language.frg.CallbackDispatcher
import com.nornelix.daqiandy.ui.vip.VipViewModel3
import com.nornelix.daqiandy.utils.RegionUtils
import com.hugewaves.vidiwave.R

class HelpCenterNewActivity : BaseMvvmActivity<VipHelpCenterBinding, VipViewModel3>() {
    /**
     * Scoped to this activity by viewModels(); initData only opens it as the receiver of the with
     * block below.
     */
    override val viewModel: VipViewModel3 by viewModels()

    companion object{
        const val DEFAULT_VALUE = 0
    }

    override fun initData() {
        binding.titleBar.tvTitle.text = getString(R.string.setting_help_center)

        installSafeClick(ClickHandler(this, 22), binding.titleBar.llBack)

        val answerList = arrayListOf<Any>()

        // Each row uses the rlv_vip_help_item layout, and the list shows nothing until setList
        // runs at the end of initData.
        val adapter = ItemTypeAdapter(
            R.layout.rlv_vip_help_item,
            answerList,
            1
        )
        adapter.setOnItemClickListener(DelegatingCallbacks(this, 19))

        binding.recycler.layoutManager = LinearLayoutManager(this)
        binding.recycler.adapter = adapter
        // With itemAnimator null, list changes are applied without the RecyclerView's default
        // change animations.
        binding.recycler.itemAnimator = null

        // brazilList and isOtherRegion are read once here, while the channel itself is fetched
        // again at each check in the else branch.
        val brazilList = RegionUtils.brazilSources
        val isOtherRegion = RegionUtils.isOtherRegion(AppContextHelper.getApp())
        // the adapter keeps its initial empty list; the items go into a separate list
        val helpList = arrayListOf<VipHelpBean>()
        with(viewModel) {
            // The other-region branch adds ten items in a fixed order; the else branch adds six,
            // or seven when the channel passes the check before the tip4 item.
            if (isOtherRegion) {
                // The first answer joins an intro, two methods and four titled steps: blank lines
                // separate sections, a single newline puts each step's title directly above its
                // content, and the method_1 and method_2 labels run straight into the text after
                // them.
                helpList.add(
                    VipHelpBean(
                        getString(R.string.new_help_center_title1),
                        getString(R.string.new_help_center_content1)
                    + "\n\n" +
                        getString(R.string.method_1)+
                            getString(R.string.help_center_conent_method1_content) +
                            "\n\n" +
                            getString(R.string.method_1_steps) +

                            "\n\n" +
                            getString(R.string.step_1_log_in_to_your_account)+
                            "\n" +
                            getString(R.string.step_1_content)+

                            "\n\n" +
                            getString(R.string.step_2_choose_a_premium_plan)+
                            "\n" +
                            getString(R.string.step_2_content) +

                            "\n\n" +
                            getString(R.string.step_3_do_payment) +
                            "\n" +
                            getString(R.string.step_3_content) +

                            "\n\n" +
                            getString(R.string.step_4_premium_activation) +
                            "\n" +
                            getString(R.string.step_4_content) +

                            "\n\n" +
                            getString(R.string.method_2) +
                            getString(R.string.method_2_conent)
                    )
                )

                helpList.add(
                    VipHelpBean(
                        getString(R.string.new_help_center_title2),
                        getString(R.string.new_help_center_content2)
                    )
                )
                // The tip strings are joined with blank lines, except that 3_3 and 3_4 are
                // concatenated with nothing between them.
                helpList.add(
                    VipHelpBean(
                        getString(R.string.new_help_center_title3),
                        getString(R.string.new_help_center_conent_3_tip) +"\n\n"
                            + getString(R.string.new_help_center_content_3_1_tip) +"\n\n"
                            + getString(R.string.new_help_center_content_3_2_tip) +"\n\n"
                            + getString(R.string.new_help_center_content_3_3_tip)
                            + getString(R.string.new_help_center_content_3_4_tip)
                    )
                )
                helpList.add(
                    VipHelpBean(
                        getString(R.string.new_help_center_title4),
                        getString(R.string.new_help_center_content4)
                    )
                )

                // Three parts joined with a blank line between each pair.
                helpList.add(
                    VipHelpBean(
                        getString(R.string.new_help_center_title5),
                        getString(R.string.new_helper_center_content5_1) +
                            "\n\n" +
                            getString(R.string.new_helper_center_content5_2) +
                            "\n\n" +
                            getString(R.string.new_helper_center_content5_3)
                    )
                )

                helpList.add(
                    VipHelpBean(
                        getString(R.string.new_vip_help_tip5_title),
                        getString(R.string.new_vip_help_tip5_content)
                    )
                )

                // Each method label is prefixed to its part with no separator, and a blank line
                // splits the two methods.
                helpList.add(
                    VipHelpBean(
                        getString(R.string.new_help_center_title6),
                        getString(R.string.method_1) +
                            getString(R.string.new_help_center_content6_1) +
                            "\n\n" +
                            getString(R.string.method_2) +
                            getString(R.string.new_help_center_content6_2)
                    )
                )

                // Title and content are both format strings that receive the app_name string as
                // their argument.
                helpList.add(
                    VipHelpBean(
                        getString(R.string.new_vip_help_tip4_title,getString(R.string.app_name)),
                        getString(R.string.new_vip_help_tip4_content,getString(R.string.app_name))
                    )
                )

                helpList.add(
                    VipHelpBean(
                        getString(R.string.new_vip_help_tip9_title),
                        getString(R.string.new_vip_help_tip9_content)
                    )
                )

                helpList.add(
                    VipHelpBean(
                        getString(R.string.new_vip_help_tip10_title),
                        getString(R.string.new_vip_help_tip10_content)
                    )
                )

            }else{
                // The same title gets a different body by channel: a channel in brazilList fills
                // the format argument with pakistan_vip_tip, any other channel fills it with an
                // empty string.
                helpList.add(
                    VipHelpBean(
                        getString(R.string.vip_help_tip1_title),
                        when (AppUtils.getUmengChannel(AppContextHelper.getApp())) {
                            in brazilList -> getString(R.string.vip_help_tip1_content,getString(R.string.pakistan_vip_tip))
                            else -> getString(R.string.vip_help_tip1_content,"")
                        }
                    )
                )
                // Here the channel picks between two separate resources rather than filling a
                // format argument.
                helpList.add(
                    VipHelpBean(
                        getString(R.string.vip_help_tip2_title),
                        when (AppUtils.getUmengChannel(AppContextHelper.getApp())) {
                            in brazilList -> getString(R.string.pakistan_vip_help_tip2_content)
                            else -> getString(R.string.vip_help_tip2_content)
                        }
                    )
                )

                // The tip5, tip9 and tip10 items use the same resources as in the other-region
                // list, so both lists end with tip9 then tip10.
                helpList.add(
                    VipHelpBean(
                        getString(R.string.new_vip_help_tip5_title),
                        getString(R.string.new_vip_help_tip5_content)
                    )
                )

                helpList.add(
                    VipHelpBean(
                        getString(R.string.vip_help_tip3_title),
                        getString(R.string.vip_help_tip3_content)
                    )
                )

                // Added only when the channel is outside brazilList and is not "FoxA"; a channel
                // in brazilList, for example, skips it and leaves six items in this branch. Its
                // content takes app_name and vip_help_tip4_content_tip as two format arguments.
                if (AppUtils.getUmengChannel(AppContextHelper.getApp()) !in brazilList && AppUtils.getUmengChannel(AppContextHelper.getApp()) != "FoxA"){
                    helpList.add(
                        VipHelpBean(
                            getString(R.string.vip_help_tip4_title, getString(R.string.app_name)),
                            getString(R.string.vip_help_tip4_content, getString(R.string.app_name),getString(R.string.vip_help_tip4_content_tip))
                        )
                    )
                }

                helpList.add(
                    VipHelpBean(
                        getString(R.string.new_vip_help_tip9_title),
                        getString(R.string.new_vip_help_tip9_content)
                    )
                )

                helpList.add(
                    VipHelpBean(
                        getString(R.string.new_vip_help_tip10_title),
                        getString(R.string.new_vip_help_tip10_content)
                    )
                )

            }
        }
        // The finished list reaches the adapter in one call, after the layout manager and adapter
        // are already in place.
        adapter.setList(helpList)

        // The long-click handler is installed last, after the items are in the adapter; taps go
        // through the separate item-click listener set above.
        adapter.setThrottledLongClick(CallbackDispatcher(adapter, 9))

    }
}
