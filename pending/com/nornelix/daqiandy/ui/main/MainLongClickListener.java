package com.nornelix.daqiandy.ui.main;

import android.view.View;

/**
 * Same result for every view; the view argument is never read.
 */
public final class MainLongClickListener implements View.OnLongClickListener {
    // Consumes the long click so no default action follows.
    @Override
    public final boolean onLongClick(View view) {
        int stable = MainActivity.$stable;
        return true;
    }
}
