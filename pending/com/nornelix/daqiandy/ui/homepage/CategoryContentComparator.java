/*
 * Sorts IndexedValue-wrapped CategoryHomeContent entries by the Boolean that
 * HomePageFragment.shouldHideContent returns for each one. Both answers go to
 * AppHelpers.compareNullable, and CategoryTieBreakComparator falls back to the index when they are
 * equal.
 */
package com.nornelix.daqiandy.ui.homepage;

import android.content.SharedPreferences;

import com.nornelix.daqiandy.bean.CategoryHomeContent;

import java.util.Comparator;
import java.util.Set;

import app.util3.AppHelpers;

/**
 * Orders indexed category contents by the result of {@code HomePageFragment.shouldHideContent}.
 */
public final class CategoryContentComparator implements Comparator {
    /**
     * Owner, threshold, pinned ids, sort order and preferences are captured once and passed
     * unchanged to every shouldHideContent call, so all comparisons in one sort use the same
     * criteria.
     */
    public final HomePageFragment owner;
    public final long threshold;
    public final Set pinnedIds;
    public final int sortOrder;
    public final SharedPreferences prefs;

    public CategoryContentComparator(HomePageFragment owner, long threshold, Set pinnedIds, int sortOrder, SharedPreferences prefs) {
        this.owner = owner;
        this.threshold = threshold;
        this.pinnedIds = pinnedIds;
        this.sortOrder = sortOrder;
        this.prefs = prefs;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        kotlin.collections.IndexedValue first = (kotlin.collections.IndexedValue) obj;
        long thresholdValue = threshold;
        // Each compare calls shouldHideContent twice, once per side, and boxes the threshold to a
        // Long each time.
        Boolean valueOf = HomePageFragment.shouldHideContent(owner, Long.valueOf(thresholdValue), (CategoryHomeContent) first.getValue(), pinnedIds, sortOrder, prefs);
        kotlin.collections.IndexedValue second = (kotlin.collections.IndexedValue) obj2;
        return AppHelpers.compareNullable((Comparable) valueOf, (Comparable) HomePageFragment.shouldHideContent(owner, Long.valueOf(thresholdValue), (CategoryHomeContent) second.getValue(), pinnedIds, sortOrder, prefs));
    }
}
