package app.adapter

import app.common.CoreUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener

/** A debounced (500 ms) item click on this adapter; see CoreUtils.setThrottledLongClick. */
fun BaseQuickAdapter<*, *>.setThrottledOnItemClickListener(listener: OnItemClickListener) =
    CoreUtils.setThrottledLongClick(this, listener)

/** A debounced (500 ms) click on an item's child views (addChildClickViewIds); see CoreUtils.setThrottledClick. */
fun BaseQuickAdapter<*, *>.setThrottledLongClickListener(listener: OnItemChildClickListener) =
    CoreUtils.setThrottledClick(this, listener)
