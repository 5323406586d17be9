/*
 * Watches a view's layout and reacts only when its bounds really change. Each time they do, it
 * posts a MainAnimRunnable on that view. The runnable gets the stored views, image, animation
 * item, index and activity. All of these are fixed at construction, so every such change posts a
 * fresh runnable built from the same values.
 */
package com.nornelix.daqiandy.ui.main;

import android.view.View;
import android.widget.ImageView;

public final class MainLayoutChangeListener implements View.OnLayoutChangeListener {
    public final View view;
    public final MainActivity activity;
    public final MainAnimItem animItem;
    public final View view2;
    public final View view3;
    public final ImageView imageView;
    public final int index;

    public MainLayoutChangeListener(int index, View view, View view2, View view3, ImageView imageView, MainAnimItem animItem, MainActivity activity) {
        this.view = view;
        this.activity = activity;
        this.animItem = animItem;
        this.view2 = view2;
        this.view3 = view3;
        this.imageView = imageView;
        this.index = index;
    }

    @Override
    public final void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        int stable = MainActivity.$stable;
        // Only react when the bounds actually changed.
        if (left == oldLeft && top == oldTop && right == oldRight && bottom == oldBottom) {
            return;
        }
        int index = this.index;
        View view2 = this.view2;
        View view = this.view;
        View view3 = this.view3;
        ImageView imageView = this.imageView;
        MainAnimItem animItem = this.animItem;
        MainActivity activity = this.activity;
        // View.post queues the runnable on the UI thread's message queue, so it runs after the
        // current layout pass ends and can read the new sizes.
        view.post(new MainAnimRunnable(index, view2, view, view3, imageView, animItem, activity));
    }
}
