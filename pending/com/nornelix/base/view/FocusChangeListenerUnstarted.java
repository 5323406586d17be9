package com.nornelix.base.view;

import android.view.View;

/**
 * The branch of FocusChangeListener for kind 0 (an edit text's focus), which no app code
 * constructs and which reads a member that stands nowhere in the tree
 * (CustomEdittext.handleFocusChange; CustomEdittext keeps its own focus listener). It stays out of
 * the build, unchanged, until code builds a FocusChangeListener of that kind.
 */
final class FocusChangeListenerUnstarted {
    public final int kind;
    public final Object target;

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
        }
    }
}
