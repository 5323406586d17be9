/*
 * A posted view update. Action 0 sets the layout's tag_vip_animating tag to false, and any other
 * action hides the layout.
 */
package com.nornelix.daqiandy.utils;

import android.view.View;
import android.widget.LinearLayout;

import com.hugewaves.vidiwave.R;

public final class ViewStateRunnable implements Runnable {
    public final int action;
    public final LinearLayout view;

    public ViewStateRunnable(LinearLayout layout, int action) {
        this.action = action;
        this.view = layout;
    }

    @Override
    public final void run() {
        int action = this.action;
        View view = this.view;
        switch (action) {
            case 0:
                view.setTag(R.id.tag_vip_animating, Boolean.FALSE);
                return;
            default:
                // GONE also removes the layout from the layout pass, unlike INVISIBLE.
                view.setVisibility(View.GONE);
        }
    }
}
