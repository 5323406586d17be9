package adapterext

import android.view.View
import app.common.CoreUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener

/** A debounced (500 ms) tap on a row hands the adapter, the row's view and its position to [action]. */
fun BaseQuickAdapter<*, *>.setThrottledClick(action: (BaseQuickAdapter<*, *>, View, Int) -> Unit) =
    CoreUtils.setThrottledLongClick(this, OnItemClickListener(action))

/** A long press on a row; [action] says whether the press is consumed. */
fun BaseQuickAdapter<*, *>.setThrottledLongClick(action: (BaseQuickAdapter<*, *>, View, Int) -> Boolean) =
    setOnItemLongClickListener(action)
