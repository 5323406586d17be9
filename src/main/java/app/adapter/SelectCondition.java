/*
 * Immutable value that pairs a row position with an item position inside that row; equality and
 * hashing use both fields.
 */
package app.adapter;

import app.dispatch.AppHelpers;

public final class SelectCondition {
    public final int rowPosition;
    public final int itemPosition;

    public SelectCondition(
            int rowPosition,
            int itemPosition
    ) {
        this.rowPosition = rowPosition;
        this.itemPosition = itemPosition;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SelectCondition)) {
            return false;
        }
        SelectCondition other = (SelectCondition) o;
        if (rowPosition != other.rowPosition) {
            return false;
        }
        return itemPosition == other.itemPosition;
    }

    @Override
    public int hashCode() {
        // Integer.hashCode returns the int itself, so (row 1, item 2) hashes to 1 * 31 + 2 = 33,
        // while (2, 1) gives 63.
        int result = Integer.hashCode(rowPosition) * 31;
        return Integer.hashCode(itemPosition) + result;
    }

    @Override
    public String toString() {
        // The text comes from AppHelpers.formatPair, given the two values and three label strings.
        return AppHelpers.formatPair(rowPosition, itemPosition, "SelectCondition(rowPosition=", ", itemPosition=", ")");
    }
}
