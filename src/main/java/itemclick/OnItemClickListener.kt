package itemclick

/** A list adapter's item click callback (onItemClick(adapter, view, position)). */
typealias OnItemClickListener = com.chad.library.adapter.base.listener.OnItemClickListener
