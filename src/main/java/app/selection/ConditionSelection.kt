package app.selection

import animation.AnimationStateRef
import app.adapter.SelectCondition

/**
 * The options chosen in a filter list, one per row: each entry is a [SelectCondition] kept under
 * its row position.
 */
class ConditionSelection(initialCapacity: Int) : AnimationStateRef(initialCapacity) {

    /** Records [selection] as its row's choice, replacing the row's earlier one. */
    fun add(selection: SelectCondition) {
        put(selection.rowPosition, selection)
    }

    /** Drops [selection]'s row choice when it is the one recorded. */
    fun remove(selection: SelectCondition): Boolean = remove(selection.rowPosition, selection)
}
