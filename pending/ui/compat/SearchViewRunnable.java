/*
 * Runnable that performs one of two SearchView actions chosen by the action code. 0 calls the
 * view's s(). Any other value calls swapData(null) on the view's O source when it is a
 * LiveTvViewModel, and otherwise does nothing.
 */
package ui.compat;

import androidx.appcompat.widget.SearchView;

import suggest.SuggestionSource;

public final class SearchViewRunnable implements Runnable {
    @Override
    public final void run() {
        switch (action) {
            case 0:
                view.s();
                break;
            default:
                SuggestionSource supportClickListener = view.O;
                if (supportClickListener instanceof LiveTvViewModel) {
                    supportClickListener.swapData(null);
                }
        }
    }

    public SearchViewRunnable(SearchView searchView, int action) {
        this.action = action;
        this.view = searchView;
    }

    public final int action;
    public final SearchView view;
}
