/*
 * Caps a RecyclerView's height with maxHeight from layout attributes. When maxHeight is positive,
 * onMeasure replaces the parent's height spec, even an EXACTLY one, with AT_MOST maxHeight, so the
 * list can shrink to its content but never exceeds the cap.
 */
package com.nornelix.daqiandy.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.hugewaves.vidiwave.R;

public class MaxHeightRecyclerView extends RecyclerView {

    public int maxHeight;

    public MaxHeightRecyclerView(Context context) {
        super(context);
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightRecyclerView);
        // getLayoutDimension can also yield -1 for match_parent or -2 for wrap_content. These
        // values, like the default 0, leave the cap off. The one-argument constructor reads no
        // attributes, so maxHeight stays 0 there.
        maxHeight = typedArray.getLayoutDimension(0, maxHeight);
        typedArray.recycle();
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightRecyclerView);
        maxHeight = typedArray.getLayoutDimension(0, maxHeight);
        typedArray.recycle();
    }

    @Override
    public final void onMeasure(int widthSpec, int heightSpec) {
        int hSpec;
        if (maxHeight > 0) {
            hSpec = View.MeasureSpec.makeMeasureSpec(maxHeight, View.MeasureSpec.AT_MOST);
        } else {
            hSpec = heightSpec;
        }
        super.onMeasure(widthSpec, hSpec);
    }
}
