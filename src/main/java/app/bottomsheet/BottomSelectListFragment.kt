/*
 * A bottom sheet lists items under an optional title. showSelectList must store title, list and
 * listener before showing. A throttled long click on a row passes that row to the listener as a
 * MatchSeriesBean, then closes the sheet.
 */
package app.bottomsheet

import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.MultiItemAdapter
import app.binding.BottomSelectListBinding
import app.common.setThrottledLongClick
import com.nornelix.base.view.BaseBootSheetDialogFragment
import com.hugewaves.vidiwave.R

/**
 * 底部选择列表弹窗
 */
class BottomSelectListFragment :  BaseBootSheetDialogFragment<BottomSelectListBinding>() {

    lateinit var title:String
    lateinit var list:MutableList<Any>
    var listener: CompletionListener?=null

    fun showSelectList(
        fragmentManager: FragmentManager,
        title:String,
        list:MutableList<Any>,
        listener: CompletionListener?
    ){
        this.title=title
        this.list=list
        this.listener=listener
        super.show(fragmentManager, "BottomSelectListFragment")
    }

    override fun initView() {
        // A sheet shown without showSelectList (e.g. recreated by the fragment manager) has no
        // title or list, so it dismisses rather than throw on the lateinit fields.
        if(!::title.isInitialized || !::list.isInitialized){
            dismissAllowingStateLoss()
            return
        }
        if (title.isEmpty()) {
            binding.title.visibility = View.GONE
        }
        binding.title.text = title
        val itemAdapter = MultiItemAdapter(
            R.layout.rlv_bottom_select_list_item,
            list,
            2
        )
        binding.list.adapter = itemAdapter
        binding.list.layoutManager = LinearLayoutManager(activity)
        // Every list item must be a MatchSeriesBean, or the cast throws; a null listener just
        // closes the sheet.
        itemAdapter.setThrottledLongClick { _, _, position ->
            listener?.onSeriesSelected(list[position] as com.nornelix.daqiandy.bean.MatchSeriesBean)
            dismiss()
        }
    }
}
