/*
 * Forwards focus changes to the SearchView's K listener, reporting the SearchView itself rather
 * than the child that changed focus; nothing happens when K is null.
 */
package ui.compat;

import android.view.View;

import androidx.appcompat.widget.SearchView;

public final class SearchViewFocusListener implements View.OnFocusChangeListener {
    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        SearchView searchView = this.searchView;
        View.OnFocusChangeListener listener = searchView.K;
        if (listener != null) {
            listener.onFocusChange(searchView, hasFocus);
        }
    }

    public SearchViewFocusListener(SearchView searchView) {
        this.searchView = searchView;
    }

    public final SearchView searchView;
}
