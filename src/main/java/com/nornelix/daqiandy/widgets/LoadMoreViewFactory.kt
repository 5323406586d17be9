/*
 * Supplies BaseRecyclerViewAdapterHelper's load-more footer. getRootView inflates the footer
 * layout, and the adapter then asks for the four state views by id inside that root to switch
 * between loading, complete, end and fail. The type passed at construction picks the layout and
 * the lookup style.
 */
package com.nornelix.daqiandy.widgets

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView
import com.chad.library.adapter.base.util.getItemView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hugewaves.vidiwave.R

/**
 * Type 0 uses the horizontal layout with getViewOrNull plus a non-null assertion; any other type uses
 * the library's default load-more layout with getView.
 */
class LoadMoreViewFactory(private val type:Int): BaseLoadMoreView() {

    override fun getLoadComplete(holder: BaseViewHolder): View {
        return when(type){
            // The !! means layout_hor_load_more must contain every load_more_* id; if one is
            // missing, this lookup throws a NullPointerException when the adapter binds the
            // footer.
            0->holder.getViewOrNull<View>(R.id.load_more_load_complete_view)!!
            else->holder.getView(R.id.load_more_load_complete_view)
        }
    }

    override fun getLoadEndView(holder: BaseViewHolder): View {
        return when(type){
            0->holder.getViewOrNull<View>(R.id.load_more_load_end_view)!!
            else->holder.getView(R.id.load_more_load_end_view)
        }
    }

    override fun getLoadFailView(holder: BaseViewHolder): View {
        return when(type){
            0->holder.getViewOrNull<View>(R.id.load_more_load_fail_view)!!
            else->holder.getView(R.id.load_more_load_fail_view)
        }
    }

    override fun getLoadingView(holder: BaseViewHolder): View {
        return when(type){
            0->holder.getViewOrNull<View>(R.id.load_more_loading_view)!!
            else->holder.getView(R.id.load_more_loading_view)
        }
    }

    /**
     * The inflated root must hold the ids read by the four getters above, because they search
     * inside this view.
     */
    override fun getRootView(parent: ViewGroup): View {
        return when(type){
            0-> {
                // attachToRoot is false because the RecyclerView attaches the footer itself;
                // passing parent still applies its layout params.
                LayoutInflater.from(parent.context).inflate(R.layout.layout_hor_load_more, parent, false)
            }
            else-> {
                // The library extension inflates the default footer into parent's context.
                parent.getItemView(R.layout.brvah_quick_view_load_more)
            }
        }
    }

}
