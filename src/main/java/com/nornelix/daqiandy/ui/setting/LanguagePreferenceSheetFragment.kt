/*
 * Shows a bottom sheet that lists LanguagePreference items under a title and handles long presses
 * on the list. The sheet must be opened through showSheet, which stores the title, list and
 * listener that initView needs before calling show. If any of the three is missing when the view
 * is built, the sheet dismisses itself.
 */
package com.nornelix.daqiandy.ui.setting

import app.adapter.MultiItemAdapter
import app.common.setThrottledLongClick
import android.graphics.Color
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.controller.ActionHandler
import com.nornelix.daqiandy.ui.language.frg.CallbackDispatcher
import com.nornelix.daqiandy.bean.LanguagePreference
import com.nornelix.base.view.BaseBootSheetDialogFragment
import com.hugewaves.vidiwave.R
import app.binding.BottomSelectListBinding
import recycler.divider

class LanguagePreferenceSheetFragment : BaseBootSheetDialogFragment<BottomSelectListBinding>() {

    var title: String? = null
    lateinit var list: ArrayList<LanguagePreference>
    var selectionListener: ActionHandler? = null

    fun showSheet(
        fragmentManager: FragmentManager,
        title: String,
        list: ArrayList<LanguagePreference>,
        selectionListener: ActionHandler
    ) {
        this.title = title
        this.list = list
        this.selectionListener = selectionListener
        show(fragmentManager, "BottomLanguagePreferenceFragment")
    }

    override fun initView() {
        val currentTitle = title

        // Without a title, list or listener there is nothing to show. dismissAllowingStateLoss
        // closes the sheet even after the host's state has been saved.
        if (currentTitle == null || !this::list.isInitialized || selectionListener == null) {
            dismissAllowingStateLoss()
            return
        }

        binding.title.text = currentTitle

        // The adapter gets its own ArrayList<Any> copy of list, so later changes to list do not
        // reach the adapter.
        val adapter = MultiItemAdapter(
            R.layout.rlv_bottom_select_list_item,
            ArrayList<Any>(list),
            13
        )
        binding.list.adapter = adapter
        binding.list.layoutManager = LinearLayoutManager(activity)
        // The second argument is 12 dp turned into pixels, so a density of 3.0 gives 36.
        binding.list.divider(
            Color.parseColor("#2d2d37"),
            (requireContext().resources.displayMetrics.density * 12).toInt()
        )

        // The language dispatcher saves the pick for the listener's screen and closes the sheet.
        adapter.setThrottledLongClick(CallbackDispatcher(this, 11))
    }
}
