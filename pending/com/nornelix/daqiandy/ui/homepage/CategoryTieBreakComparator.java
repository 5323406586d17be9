package com.nornelix.daqiandy.ui.homepage;

import java.util.Comparator;

import app.util3.AppHelpers;

/**
 * Compares with the primary comparator and, on a tie, by the entries' indices.
 */
public final class CategoryTieBreakComparator implements Comparator {
    /** the primary comparator. */
    public final CategoryContentComparator primary;

    public CategoryTieBreakComparator(CategoryContentComparator primary) {
        this.primary = primary;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        int compare = primary.compare(obj, obj2);
        // On a tie, the a values of both entries decide. Entries with equal primary results then
        // still get a fixed order.
        return compare != 0 ? compare : AppHelpers.compareNullable((Comparable) ((kotlin.collections.IndexedValue) obj).getIndex(), (Comparable) ((kotlin.collections.IndexedValue) obj2).getIndex());
    }
}
