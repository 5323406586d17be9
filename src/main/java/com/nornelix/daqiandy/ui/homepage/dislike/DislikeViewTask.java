/*
 * Runnable that, when run, adjusts a view's vertical translation by a position through the
 * companion helper of CategoryDislikeFragmentDialog.
 */
package com.nornelix.daqiandy.ui.homepage.dislike;

import android.view.View;

import com.nornelix.base.view.BaseBootSheetDialogMvvmFragment;
import com.nornelix.daqiandy.ui.homepage.option.CategoryOptionFragment;

public final class DislikeViewTask implements Runnable {

    public final int type;

    public final View view;

    public final int position;


    /**
     * The fragment argument is not stored, and only the view and position are kept for run.
     */
    public DislikeViewTask(BaseBootSheetDialogMvvmFragment fragment, View view, int position, int type) {
        this.type = type;
        this.view = view;
        this.position = position;
    }

    @Override
    public final void run() {
        // Every type value leads to the same adjustTranslationY call.
        switch (this.type) {
            case 0:
                CategoryDislikeFragmentDialog.Companion.adjustTranslationY(this.position, this.view);
                return;
            default:
                CategoryDislikeFragmentDialog.Companion.adjustTranslationY(this.position, this.view);
                return;
        }
    }
}
