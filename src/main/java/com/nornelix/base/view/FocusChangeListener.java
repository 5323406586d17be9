/*
 * Reacts to focus changes by casting the target to a SearchActivity. On gaining focus it shows the
 * AI button and hides the AI edit field through the activity's binding.
 */
package com.nornelix.base.view;

import android.view.View;

import androidx.media3.exoplayer.f_2;

import app.binding.ActivitySearchBinding;

import com.nornelix.base.base.BaseActivity;
import com.nornelix.daqiandy.ui.search.SearchActivity;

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
        // The kind is ignored because every value takes the single branch, so the target must be a
        // SearchActivity or the cast throws.
        switch (kind) {
            default: {
                BaseActivity activity = (SearchActivity) target;
                int defaultMode = SearchActivity.DEFAULT_MODE;
                f_2.v("etSearch===hasFocus===", hasFocus);
                // Losing focus changes nothing; 0 is View.VISIBLE and 8 is View.GONE, so the
                // hidden field takes no layout space.
                if (hasFocus) {
                    ((ActivitySearchBinding) activity.getBinding()).aiButton.setVisibility(0);
                    ((ActivitySearchBinding) activity.getBinding()).aiEdit.setVisibility(8);
                }
                return;
                }
        }
    }
}
