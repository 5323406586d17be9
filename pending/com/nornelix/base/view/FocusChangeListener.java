package com.nornelix.base.view;

import android.view.View;

import androidx.media3.exoplayer.f_2;

import app.binding.ActivitySearchBinding;

import com.nornelix.base.base.BaseActivity;
import com.nornelix.daqiandy.ui.livetv.IdleSuspendAction;
import com.nornelix.daqiandy.ui.livetv.LiveTvFragment;
import com.nornelix.daqiandy.ui.livetv.LiveTvViewModel;
import com.nornelix.daqiandy.ui.livetv.NoOpSuspendBiAction;
import com.nornelix.daqiandy.ui.livetv.UpdateHistoryCoroutine;
import com.nornelix.daqiandy.ui.search.SearchActivity;

/**
 * Shared focus listener. Kind picks the target type: 1 the live TV fragment, anything else the
 * search activity. Kind 0 (an edit text), which no app code constructs, waits in
 * FocusChangeListenerUnstarted.
 */
public final class FocusChangeListener implements View.OnFocusChangeListener {
    public final int kind;
    public final Object target;

    public FocusChangeListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 1: {
                LiveTvFragment fragment = (LiveTvFragment) target;
                // The history update is launched only when focus is gained; losing focus just
                // logs.
                if (hasFocus) {
                    LiveTvViewModel viewModel = fragment.getViewModel();
                    // Throws NullPointerException before launching if the fragment has no view
                    // model.
                    viewModel.getClass();
                    viewModel.launch(continuation -> new UpdateHistoryCoroutine(viewModel).updateHistory(continuation), new NoOpSuspendBiAction(), new IdleSuspendAction(), false, false);
                }
                f_2.v("OnFocusChange===hasFocus===", hasFocus);
                return;
                }
            default: {
                BaseActivity activity = (SearchActivity) target;
                int defaultMode = SearchActivity.DEFAULT_MODE;
                f_2.v("etSearch===hasFocus===", hasFocus);
                // On focus the AI button is shown (0 = VISIBLE) and the AI edit field hidden (8 =
                // GONE). Nothing is restored when focus leaves.
                if (hasFocus) {
                    ((ActivitySearchBinding) activity.getBinding()).aiButton.setVisibility(0);
                    ((ActivitySearchBinding) activity.getBinding()).aiEdit.setVisibility(8);
                }
                return;
                }
        }
    }
}
