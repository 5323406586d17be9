package app.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hugewaves.vidiwave.R
import com.nornelix.daqiandy.bean.FilmCommentBean

/**
 * A tap on one of the replies shown under a film comment ([kind] 0): handed on to the comment
 * list's own child-click listener as a tap on the comment's body (ll_out_comment), so the screen
 * opens the comment with all its replies, as nested lists hand their taps on to their outer list.
 */
class ItemClickDispatcher(
    val comment: FilmCommentBean,
    val adapter: MultiTypeAdapter,
    val holder: BaseViewHolder,
    val kind: Int,
) : OnItemClickListener {
    override fun onItemClick(replies: BaseQuickAdapter<*, *>, view: View, position: Int) {
        openComment(adapter, holder)
    }
}

/** The "more replies" footer under a film comment: opens the comment as a tap on its body does. */
class ItemClickListener(
    val adapter: MultiTypeAdapter,
    val holder: BaseViewHolder,
    val comment: FilmCommentBean,
) : View.OnClickListener {
    override fun onClick(view: View) {
        openComment(adapter, holder)
    }
}

private fun openComment(adapter: MultiTypeAdapter, holder: BaseViewHolder) {
    adapter.getOnItemChildClickListener()
        ?.onItemChildClick(adapter, holder.getView(R.id.ll_out_comment), holder.bindingAdapterPosition)
}
