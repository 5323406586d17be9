package app.condition

import app.adapter.SearchConditionAdapter

/** Told when the option chosen in a row of a filter condition list changes. */
fun interface ConditionChangeListener {
    fun onConditionChanged(adapter: SearchConditionAdapter, row: Int)
}
