package listeners

/** The list adapter library's item click listener, under the name data.dispatch.DispatchAdapter uses. */
typealias OnItemClickListener = com.chad.library.adapter.base.listener.OnItemClickListener
