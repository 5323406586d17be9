/*
 * Callback with one method for a finished load and one for a failure.
 */
package com.nornelix.daqiandy.ui.filmdetail.fragment;

public interface FilmDetailCallback2 {
    void onLoaded();

    void onFailed();
}
