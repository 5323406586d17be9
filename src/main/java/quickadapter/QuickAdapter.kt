package quickadapter

/** The list adapter library's adapter of any item and holder, under the name data.dispatch.DispatchAdapter uses. */
typealias QuickAdapter = com.chad.library.adapter.base.BaseQuickAdapter<*, *>
