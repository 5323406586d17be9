package com.nornelix.base.view;

import android.view.View;

import androidx.media3.exoplayer.f_2;

import com.nornelix.daqiandy.ui.livetv.IdleSuspendAction;
import com.nornelix.daqiandy.ui.livetv.LiveTvFragment;
import com.nornelix.daqiandy.ui.livetv.LiveTvViewModel;
import com.nornelix.daqiandy.ui.livetv.NoOpSuspendBiAction;
import com.nornelix.daqiandy.ui.livetv.UpdateHistoryCoroutine;

/**
 * The branches of {@link FocusChangeListener#onFocusChange} for kinds 0 (an edit text) and 1 (the
 * live TV fragment), which no app code constructs (the app builds kind 2, the search screen; the
 * edit text and the live TV fragment set their own listeners) and which read members that stand
 * nowhere in the tree. They stay out of the build, unchanged, until a screen hands the listener
 * such a kind.
 */
final class FocusChangeListenerUnstarted {
    final int kind;
    final Object target;

    FocusChangeListenerUnstarted(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public final void onFocusChange(View view, boolean hasFocus) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0: {
                CustomEdittext.handleFocusChange((CustomEdittext) target, view, hasFocus);
                return;
                }
            case 1: {
                LiveTvFragment fragment = (LiveTvFragment) target;
                // The history update is launched only when focus is gained; losing focus just
                // logs.
                if (hasFocus) {
                    LiveTvViewModel viewModel = fragment.getViewModel();
                    // Throws NullPointerException before launching if the fragment has no view
                    // model.
                    viewModel.getClass();
                    viewModel.launch(new UpdateHistoryCoroutine(viewModel, null), new NoOpSuspendBiAction(2, null), new IdleSuspendAction(1, null), false, false);
                }
                f_2.v("OnFocusChange===hasFocus===", hasFocus);
                return;
                }
        }
    }
}
