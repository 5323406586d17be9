package com.nornelix.daqiandy.ui.search;

/**
 * Called with the query text plus a label string and a value string.
 */
public interface SearchQueryListener {
    void onQuery(String query, String label, String value);
}
