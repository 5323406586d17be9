package com.nornelix.daqiandy.ui.search;

/**
 * Called with the movie name plus a country string and a language string.
 */
public interface SearchQueryListener {
    void onSubmit(String movie, String country, String language);
}
