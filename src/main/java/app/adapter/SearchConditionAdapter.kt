/*
 * Binds each search-condition row to its own horizontal list of options. The chosen option per row
 * is kept in the shared selectCondition list, whose entries pair a row position with an option
 * position. When an option fires the handler set by setThrottledLongClick, that row's entry is
 * added or cleared and the change listener is told, and binding a row reads the entry back to mark
 * the chosen option. selectCondition must be set before any row binds, since it is dereferenced
 * with !!.
 */
package app.adapter

import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util3.AppHelper
import app.util3.RecyclerUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.nornelix.daqiandy.bean.SearchCondition
import com.nornelix.daqiandy.bean.SearchConditionBean
import com.nornelix.daqiandy.utils.SpacingItemDecoration
import com.hugewaves.vidiwave.R
import com.chad.library.adapter.base.BaseQuickAdapter as RecyclerAdapter
import app.common.setThrottledLongClick
import app.selection.ConditionSelection as AnimationStateRef
import app.condition.ConditionChangeListener

class SearchConditionAdapter constructor(layoutResId: Int, data: MutableList<SearchConditionBean>?,type:Int) :
    RecyclerAdapter<SearchConditionBean, BaseViewHolder>(layoutResId, data) {
    var expanded:Boolean=false
    var expandedStates: AnimationStateRef? = null
    /**
     * Backs onItemChangeListener, which is only called back when it holds a
     * ConditionChangeListener; any other value is ignored.
     */
    var extra: Any? = null
    /**
     * Rows with tag 0 also show the condition's name and icon and use
     * rlv_search_condition_hide_item with 7 as the inner adapter's last argument; any other tag
     * uses rlv_search_condition_item with 6.
     */
    val tag=type

    /** The rows' chosen options, shared with the filter header that owns them. */
    var selectCondition: AnimationStateRef?
        get() = expandedStates
        set(value) {
            expandedStates = value
        }

    /**
     * The JvmName makes the Java setter setIsExpanded.
     */
    @set:JvmName("setIsExpanded")
    var isExpanded: Boolean
        get() = expanded
        set(value) {
            expanded = value
        }

    /** Told when a row's chosen option changes. */
    var onItemChangeListener: Any?
        get() = extra
        set(value) {
            extra = value
        }

    /**
     * Each bind builds a fresh horizontal inner adapter over the row's items, so a recycled
     * RecyclerView gets this row's options.
     */
    override fun convert(holder: BaseViewHolder, item: SearchConditionBean) {
        when(tag){
            0->{
                val rlvCondition = holder.getView<RecyclerView>(R.id.rlv_condition)
                val img = holder.getView<ImageView>(R.id.img_type)
                holder.getView<TextView>(R.id.tv_type_name).text = item.name
                AppHelper.loadImageSafeWithDefaults(img,context,item.icon,null,0,12)
                val layoutManager = LinearLayoutManager(context)
                layoutManager.orientation = LinearLayoutManager.HORIZONTAL
                rlvCondition.layoutManager = layoutManager
                val searchConditionHideDetailAdapter = SelectableListAdapter(R.layout.rlv_search_condition_hide_item,item.items as MutableList<Any>,7)
                rlvCondition.adapter = searchConditionHideDetailAdapter
                // Spacing is 12 and 4 density-independent units converted to pixels and truncated,
                // so at density 2.75 it is 33 and 11 px.
                val spacing = (context.resources.displayMetrics.density * 12).toInt()
                val spacing2 = (context.resources.displayMetrics.density * 4).toInt()
                RecyclerUtils.addSpacing(rlvCondition,SpacingItemDecoration(spacing,spacing2))
                // Entries are matched by row position only. If the row already has one, it is
                // removed, the listener is told and the handler returns, so pressing any option of
                // a row that has a choice clears it rather than switching. Otherwise a new entry
                // for this row and the pressed option is added and the listener is told.
                searchConditionHideDetailAdapter.setThrottledLongClick {   view,position->
                    if (expanded) {
                        for (i in 0 until data.count()) {
                          (expandedStates!![i]as? SelectCondition)?.let { info ->
                                if (info.rowPosition == holder.absoluteAdapterPosition) {
                                     expandedStates!!.remove(info)
                                    (onItemChangeListener as? ConditionChangeListener)?.onConditionChanged(this, holder.absoluteAdapterPosition)
                                    return@setThrottledLongClick
                                }
                            }

                        }
                        // The entry stores the row's adapter position at click time and the
                        // pressed option's index.
                        expandedStates!!.add(SelectCondition(holder.absoluteAdapterPosition,position))
                    } else {
                        for (i in 0 until data.count()) {
                            (expandedStates!![i]as? SelectCondition)?.let { info ->
                                if (info.rowPosition == holder.absoluteAdapterPosition) {
                                    expandedStates!!.remove(info)
                                    (onItemChangeListener as? ConditionChangeListener)?.onConditionChanged(this, holder.absoluteAdapterPosition)
                                    return@setThrottledLongClick
                                }
                            }
                        }
                        expandedStates!!.add(SelectCondition(holder.absoluteAdapterPosition,position))
                    }
                    (onItemChangeListener as? ConditionChangeListener)?.onConditionChanged(this, holder.absoluteAdapterPosition)
                }
                (expandedStates!![holder.absoluteAdapterPosition] as SelectCondition?)?.let {
                    // The entry is looked up at the index equal to this row's position and used
                    // only if its rowPosition matches; the inner adapter is then redrawn with that
                    // option selected.
                    if (it.rowPosition==holder.absoluteAdapterPosition){
                        searchConditionHideDetailAdapter.selectedPosition=it.itemPosition
                        searchConditionHideDetailAdapter.notifyDataSetChanged()
                    }
                }
            }
            else->{
                // Other tags bind the same way but without the name and icon.
                val rlvCondition = holder.getView<RecyclerView>(R.id.rlv_condition)
                val layoutManager = LinearLayoutManager(context)
                layoutManager.orientation = LinearLayoutManager.HORIZONTAL
                rlvCondition.layoutManager = layoutManager
                val searchConditionHideDetailAdapter = SelectableListAdapter(R.layout.rlv_search_condition_item,item.items as MutableList<Any>,6)
                rlvCondition.adapter = searchConditionHideDetailAdapter
                val spacing = (context.resources.displayMetrics.density * 12).toInt()
                val spacing2 = (context.resources.displayMetrics.density * 4).toInt()
                RecyclerUtils.addSpacing(rlvCondition,SpacingItemDecoration(spacing,spacing2))
                searchConditionHideDetailAdapter.setThrottledLongClick {   view,position->
                    if (expanded) {
                        for (i in 0 until data.count()) {
                           (expandedStates!![i]as? SelectCondition)?.let { info ->
                                if (info.rowPosition == holder.absoluteAdapterPosition) {
                                    expandedStates!!.remove(info)
                                    (onItemChangeListener as? ConditionChangeListener)?.onConditionChanged(this, holder.absoluteAdapterPosition)
                                    return@setThrottledLongClick
                                }
                            }

                        }
                        expandedStates!!.add(SelectCondition(holder.absoluteAdapterPosition,position))
                    } else {
                        for (i in 0 until data.count()) {
                            (expandedStates!![i]as? SelectCondition)?.let { info ->
                                if (info.rowPosition == holder.absoluteAdapterPosition) {
                                    expandedStates!!.remove(info)
                                    (onItemChangeListener as? ConditionChangeListener)?.onConditionChanged(this, holder.absoluteAdapterPosition)
                                    return@setThrottledLongClick
                                }
                            }
                        }
                        expandedStates!!.add(SelectCondition(holder.absoluteAdapterPosition,position))
                    }
                    (onItemChangeListener as? ConditionChangeListener)?.onConditionChanged(this, holder.absoluteAdapterPosition)
                }
                (expandedStates!![holder.absoluteAdapterPosition] as SelectCondition?)?.let {
                    if (it.rowPosition==holder.absoluteAdapterPosition){
                        searchConditionHideDetailAdapter.selectedPosition=it.itemPosition
                        searchConditionHideDetailAdapter.notifyDataSetChanged()
                    }
                }
            }
        }
    }

    /**
     * Posted so the scroll runs after the view's current work, once layout is set; a RecyclerView
     * without a LinearLayoutManager is left as it is.
     */
    fun scrollToOffset(rv: RecyclerView, position: Int, offset: Int) {
        rv.post {
            val lm = rv.layoutManager as? LinearLayoutManager ?: return@post
            lm.scrollToPositionWithOffset(position, offset)
        }
    }
}
