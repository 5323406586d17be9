package listadapter

import com.chad.library.adapter.base.BaseQuickAdapter

/** Any list adapter, as item click callbacks receive it. */
typealias QuickAdapter = BaseQuickAdapter<*, *>
