/*
 * Describes to DiffUtil how two lists of SearchConditionFilm differ: items match when their ids
 * are equal, contents match by equals, and a null list counts as empty.
 */
package com.nornelix.daqiandy.bean

import androidx.recyclerview.widget.DiffUtil

/**
 * The new list comes first and the old list second, so callers must pass them in that order.
 */
class DiffUtilCallBack(private val newlist: MutableList<SearchConditionFilm>?,
                       private val oldlist: MutableList<SearchConditionFilm>?
) : DiffUtil.Callback() {

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return newlist?.get(newItemPosition)?.id == oldlist?.get(oldItemPosition)?.id
    }

    override fun getNewListSize(): Int {
        return newlist?.size ?: 0
    }

    override fun getOldListSize(): Int {
        return oldlist?.size ?: 0
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return newlist?.get(newItemPosition) == oldlist?.get(oldItemPosition)
    }

}
