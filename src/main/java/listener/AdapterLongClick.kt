package listener

import com.chad.library.adapter.base.BaseQuickAdapter

/** A long press on a row hands its item to [action]; the press is consumed. */
fun <T> BaseQuickAdapter<T, *>.onItemLongClick(action: (T) -> Unit) {
    setOnItemLongClickListener { _, _, position ->
        getItemOrNull(position)?.let(action)
        true
    }
}
