/*
 * Shows a bottom sheet of season descriptions taken from the fragment's arguments under
 * "season_param". Rows are separated by 1dp dividers inset 16dp on each side. Long clicks go
 * through CoreUtils with a DelegatingListener tied to this sheet and the value 26. show only
 * stores the dispatcher before showing the sheet.
 */
package com.nornelix.daqiandy.ui.filmdetail.fragment

import app.adapter.MultiItemAdapter
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.SeasonSelectBinding
import com.nornelix.base.view.BaseBootSheetDialogFragment
import com.nornelix.daqiandy.bean.MovieResult
import com.hugewaves.vidiwave.R
import app.decoration.ColorDividerDecoration
import app.dispatch.CallbackDispatcher
import app.dispatch.DelegatingListener
import app.common.CoreUtils

class BottomSelectSeasonsFragment :
    BaseBootSheetDialogFragment<SeasonSelectBinding>() {

    var seasonSelectListener : CallbackDispatcher? =null

    fun show(
        fragmentManager: FragmentManager, listener: CallbackDispatcher?
    ) {
        seasonSelectListener = listener
        super.show(fragmentManager, "BottomSelectSeasonsFragment")
    }

    override fun initView() {
        // If the arguments are null or hold no list under that key, initView returns before any
        // adapter is set, so the sheet opens with an empty list.
        val seasonList: ArrayList<MovieResult.SeasonBean>? =
            this.arguments?.getParcelableArrayList("season_param")
        if(seasonList==null){
            return
        }
        val dataList=ArrayList<Any>()
        // Seasons with a null description are skipped, so a row's position can differ from the
        // season's index: seasons [A, null, C] give rows [A, C], and row 1 is season index 2.
        seasonList.forEach {
            val description = it.description
            if(description!=null){
                dataList.add(description)
            }
        }

        val adapter =MultiItemAdapter(R.layout.item_bottom_simple ,dataList, 4)
        binding.seasonList.adapter = adapter
        binding.seasonList.layoutManager = LinearLayoutManager(context)
        // The 1dp thickness becomes pixels and is truncated by toInt: at density 3.0 it is 3px,
        // and at 1.5 it is 1px.
        val dividerDecoration = ColorDividerDecoration(ContextCompat.getColor(requireContext() , R.color.bottom_simple_line) , (1*requireContext().resources.displayMetrics.density).toInt(), 1)
        // At density 2.75 each 16dp offset becomes 44px.
        dividerDecoration.startOffset = (16*requireContext().resources.displayMetrics.density).toInt()
        dividerDecoration.endOffset = (16*requireContext().resources.displayMetrics.density).toInt()
        binding.seasonList.addItemDecoration(dividerDecoration)
        CoreUtils.setThrottledLongClick(adapter, DelegatingListener(this, 26))
    }


}
