/*
 * Click handler that opens a filter popup under a tab. It marks the tab, indicator and arrow as
 * selected, and creates the adapter's PopupHolder on first use. It then restores the holder's
 * selected row, refills its items from the first filter condition, builds the PopupWindow once,
 * and shows it at a position derived from the tab's screen location. State lives on the adapter's
 * tagFilterView, so the holder and its window are reused across clicks.
 */
package app.adapter

import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.callback.ConditionSelectCallback
import app.common.CoreUtils as ClickUtils

import com.nornelix.daqiandy.bean.SearchCondition
import com.nornelix.daqiandy.bean.SearchConditionBean
import com.nornelix.daqiandy.ui.localplay.ListAdapter
import com.nornelix.daqiandy.widgets.PopupDismissListener
import com.nornelix.daqiandy.widgets.PopupHolder
import com.hugewaves.vidiwave.R

import java.util.ArrayList

class ShowFilterPopupAction(
    val tabView: LinearLayout,
    val indicatorView: ImageView,
    val arrowView: ImageView,
    val adapter: FilterConditionAdapter,
    val filterConditions: List<SearchConditionBean>,
    val labelView: TextView,
    val selectedCategoryIds: List<SearchConditionBean>
) : (View) -> Unit {

    override fun invoke(layout: View) {
        tabView.isSelected = true
        indicatorView.isSelected = true
        arrowView.isSelected = true

        val filterAdapter = adapter
        if (filterAdapter.tagFilterView == null) {
            val context = filterAdapter.context
            filterAdapter.tagFilterView = PopupHolder(context)
            // Sizes are dp multiplied by density. For example, at density 3 the holder gets height
            // 420 px, anchorOffsetX 30 px and anchorOffsetY 36 px.
            filterAdapter.tagFilterView?.height = (140 * context.resources.displayMetrics.density).toInt()
            filterAdapter.tagFilterView?.anchorOffsetX = (10 * filterAdapter.tagFilterView!!.context.resources.displayMetrics.density).toInt()
            filterAdapter.tagFilterView?.anchorOffsetY = (12 * filterAdapter.tagFilterView!!.context.resources.displayMetrics.density).toInt()
        }
        filterAdapter.tagFilterView?.apply {
            animationState = filterAdapter.parentSelectCondition
            // parentSelectCondition must have at least one element. A non-null first entry is cast
            // to SelectCondition, and its itemPosition becomes the highlighted row.
            if (filterAdapter.parentSelectCondition[0] != null) {
                popupAdapter?.apply {
                    selectedPosition = (filterAdapter.parentSelectCondition[0] as SelectCondition).itemPosition
                    notifyDataSetChanged()
                }

            }
        }
        filterAdapter.tagFilterView?.let {
            it.items.clear()
            // filterConditions must be non-empty; only the first condition's items are listed.
            it.items.addAll(filterConditions[0].items as MutableList<SearchCondition>)
            it.popupAdapter?.notifyDataSetChanged()
        }
        filterAdapter.tagFilterView?.let { v->
            val popupContext = v.context
            // A new callback is built on every click but is wired in only when the window is first
            // created, so later clicks keep the first callback's views and lists.
            val selectedItemAction = ConditionSelectCallback(labelView, filterAdapter, selectedCategoryIds, tabView, indicatorView, arrowView)
            if (v.popupWindow == null) {
                val inflate = LayoutInflater.from(popupContext).inflate(R.layout.rlv_search_condition_select_parent_item, null)
                val find = inflate.findViewById<RecyclerView>(R.id.rlv_select)
                v.recyclerView = find
                find?.layoutManager = LinearLayoutManager(popupContext)
                val list = v.items
                val popupAdapter = SelectableListAdapter(R.layout.rlv_search_condition_select_item, list, 8)
                v.popupAdapter = popupAdapter
                v.recyclerView?.adapter = popupAdapter
                v.popupAdapter?.let { ClickUtils.setOnItemClick(it, ListAdapter(v, selectedItemAction, 7)) }
                // The holder's height value is used as the popup width, and -2 makes the popup
                // height WRAP_CONTENT.
                val popupWidth = v.height

                val popupWindow = PopupWindow(inflate, popupWidth, -2, true)
                popupWindow.isOutsideTouchable = true
                popupWindow.setBackgroundDrawable(ColorDrawable(0))
                popupWindow.setOnDismissListener(PopupDismissListener(selectedItemAction, 0))
                v.popupWindow = popupWindow
            }
            // An open popup is closed first so it can be shown again at the freshly computed
            // position.
            if (v.popupWindow?.isShowing() == true) {
                v.popupWindow?.dismiss()
            }

            v.popupWindow?.let {
                val contentView = it.contentView
                // Measures at exactly the popup width with an unspecified height, which yields the
                // content height used to decide whether the popup fits below the tab.
                contentView.measure(View.MeasureSpec.makeMeasureSpec(v.height, 1073741824), 0)
                val measuredHeight = contentView.getMeasuredHeight()
                val location = IntArray(2)
                tabView.getLocationOnScreen(location)
                val x = location[0]
                val y = location[1]
                val width = tabView.getWidth()
                val height = tabView.getHeight()
                val displayMetrics = popupContext.resources.displayMetrics
                val screenWidth = displayMetrics.widthPixels
                val screenHeight = displayMetrics.heightPixels
                // Example at density 3: a tab at x 100 with width 200 gives 100 + 100 - 210 = -10
                // before bounding, with 36 px as the lower bound. Gravity 0 makes both coordinates
                // count from the top-left.
                val centeredX = (x + (width / 2)) - (v.height / 2)
                // Centre the popup under the tab, clamped to the screen; open upwards if it does not fit below
                it.showAtLocation(
                    tabView, 0,
                    com.bumptech.glide.ClipboardUtils.coerceIn(
                        centeredX,
                        v.anchorOffsetY,
                        (screenWidth - v.height) - v.anchorOffsetY
                    ),
                    com.bumptech.glide.ClipboardUtils.coerceIn(
                        if ((height + y + v.anchorOffsetX) + measuredHeight + v.anchorOffsetY > screenHeight) {
                            (y - measuredHeight) - v.anchorOffsetX
                        } else {
                            // Example: a tab at y 1800 with height 120, content height 400 and
                            // screen height 2200 gives 1800 + 120 + 30 + 400 + 36 = 2386. That
                            // exceeds 2200, so the popup goes above the tab at 1800 - 400 - 30 =
                            // 1370. When it fits, it starts 30 px below the tab.
                            y + v.anchorOffsetX + height
                        },
                        v.anchorOffsetY,
                        (screenHeight - measuredHeight) - v.anchorOffsetY
                    )
                )
            } ?: kotlin.Unit
        }
    }

}
