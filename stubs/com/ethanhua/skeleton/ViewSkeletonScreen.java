// Stands in for the Skeleton library (com.ethanhua:skeleton), not served: puts a placeholder
// layout in the bound view's place in its parent while shown, and puts the view back on hide.
// Shimmer, duration and angle are accepted and not animated.
package com.ethanhua.skeleton;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class ViewSkeletonScreen implements SkeletonScreen {
    private final View target;
    private final int layoutId;
    private View skeleton;

    private ViewSkeletonScreen(Builder builder) {
        target = builder.view;
        layoutId = builder.layoutId;
    }

    @Override
    public void show() {
        ViewGroup parent = (ViewGroup) target.getParent();
        if (skeleton != null || parent == null) return;
        skeleton = LayoutInflater.from(target.getContext()).inflate(layoutId, parent, false);
        int index = parent.indexOfChild(target);
        parent.removeView(target);
        parent.addView(skeleton, index, target.getLayoutParams());
    }

    @Override
    public void hide() {
        if (skeleton == null) return;
        ViewGroup parent = (ViewGroup) skeleton.getParent();
        if (parent != null) {
            int index = parent.indexOfChild(skeleton);
            parent.removeView(skeleton);
            parent.addView(target, index, skeleton.getLayoutParams());
        }
        skeleton = null;
    }

    public static class Builder {
        private final View view;
        private int layoutId;

        public Builder(View view) {
            this.view = view;
        }

        public Builder load(int layoutId) {
            this.layoutId = layoutId;
            return this;
        }

        public Builder shimmer(boolean shimmer) {
            return this;
        }

        public Builder duration(int duration) {
            return this;
        }

        public Builder angle(int angle) {
            return this;
        }

        public ViewSkeletonScreen show() {
            ViewSkeletonScreen screen = new ViewSkeletonScreen(this);
            screen.show();
            return screen;
        }
    }
}
