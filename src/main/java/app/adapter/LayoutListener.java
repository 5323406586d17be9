/*
 * Global layout listener with two modes chosen by kind. Kind 0 tracks a constraint layout's height
 * in a filter adapter. Every other kind infers soft keyboard opening and closing from the window's
 * visible frame and reports it to a SoftKeyboardCallback.
 */
package app.adapter;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.support2.SoftKeyboardCallback;

import util.NumberUtil;

public final class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final int kind;
    public final View view;
    public final Object target;

    public LayoutListener(View view, Object target, int kind) {
        this.kind = kind;
        this.view = view;
        this.target = target;
    }

    @Override public void onGlobalLayout() {
        switch (kind) {
            case 0: {
                ConstraintLayout currentView = (ConstraintLayout) view;
                FilterConditionAdapter adapter = (FilterConditionAdapter) target;
                int newHeight = currentView.getHeight();
                // Copies the layout height into selectedPosition only when it differs, so repeated
                // layout passes at the same height leave it untouched.
                if (adapter.selectedPosition != newHeight) {
                    adapter.selectedPosition = newHeight;
                    return;
                }
                return;
            }
            default: {
                SoftKeyboardCallback callback = (SoftKeyboardCallback) target;
                View oneDiffServer = this.view;
                Rect rect1 = new Rect();
                oneDiffServer.getWindowVisibleDisplayFrame(rect1);
                // The previous height lives in the static NumberUtil.lastVisibleHeight, so all
                // keyboard listeners share one baseline. A stored 0 means there is no baseline
                // yet, and the first pass only records one.
                int newHeight = rect1.height();
                // A shrink of more than 200 px in the visible frame is taken as the soft keyboard opening.
                if (NumberUtil.lastVisibleHeight == 0) {
                    NumberUtil.lastVisibleHeight = newHeight;
                } else {
                    // Equal heights mean nothing changed. Any other change that is not a drop of
                    // over 200 px, growth included, reports the keyboard closed. For example, 2000
                    // to 1200 is a drop of 800, so open is reported with height 800; 1200 back to
                    // 2000 then reports closed. The baseline is updated in both branches.
                    if (NumberUtil.lastVisibleHeight == newHeight) {
                        return;
                    } else if (NumberUtil.lastVisibleHeight - newHeight > 200) {
                        callback.onKeyboardOpened();
                        callback.onKeyboardHeightChanged(NumberUtil.lastVisibleHeight - newHeight);
                        NumberUtil.lastVisibleHeight = newHeight;
                    } else {
                        callback.onKeyboardClosed();
                        NumberUtil.lastVisibleHeight = newHeight;
                    }
                }
                return;
            }
        }
    }
}
