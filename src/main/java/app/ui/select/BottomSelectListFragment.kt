/*
 * Shows a bottom sheet that lists caller-supplied items under a title and reports the long-pressed
 * item to a callback. showSelectList stores the title, list and callback in fields before showing
 * the sheet, and initView then builds the list from those fields.
 */
package app.ui.select

import android.graphics.Color
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.MultiItemAdapter
import app.binding.BottomSelectListBinding
import app.common.setThrottledLongClicksListener
import app.util3.RecyclerUtils
import com.nornelix.base.view.BaseBootSheetDialogFragment
import com.hugewaves.vidiwave.R

class BottomSelectListFragment : BaseBootSheetDialogFragment<BottomSelectListBinding>() {

    private var title: String? = null
    private var items: List<Any>? = null
    private var callback: SelectCallback? = null

    fun showSelectList(fragmentManager: FragmentManager, title: String?, list: List<Any>, callback: SelectCallback?) {
        this.title = title
        this.items = list
        this.callback = callback
        super.show(fragmentManager, "BottomSelectListFragment")
    }

    override fun initView() {
        // If the sheet was shown without going through showSelectList, these fields are still null
        // and the sheet closes itself at once.
        if (null == title || null == items || null == callback) {
            dismissAllowingStateLoss()
            return
        }
        binding.title.text = title
        val adapter = MultiItemAdapter(R.layout.rlv_bottom_select_list_item, items!!.toMutableList(), 1)
        binding.list.adapter = adapter
        binding.list.layoutManager = LinearLayoutManager(activity)
        // The divider height is 12 density-independent units in pixels, so at density 2.0 it is 24
        // px.
        RecyclerUtils.setDivider(binding.list, Color.parseColor("#2d2d37"), (12 * requireContext().resources.displayMetrics.density).toInt());
        adapter.setThrottledLongClicksListener{ view, position ->
            dismissAllowingStateLoss()
            // Every item must be a BottomSelectItemBean, or this cast throws when that item is
            // long-pressed.
            callback!!.onItemSelected(items!![position] as com.nornelix.daqiandy.bean.BottomSelectItemBean)
        }
    }
}
