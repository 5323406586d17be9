/*
 * An ImageSpan whose drawable can be replaced after creation, with fields that an image load fills
 * in for it.
 */
package com.nornelix.daqiandy.widgets;

import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;
import android.widget.TextView;

import app.util3.AppHelper;

public final class ScaledImageSpan extends ImageSpan {
    /**
     * Computed once when the class loads: 20 dp in pixels.
     */
    public static final int iconSize = (int) AppHelper.dpToPx(20f);
    public int position;
    public TextView textView;
    public Drawable drawable;
    public boolean loaded;

    @Override
    public Drawable getDrawable() {
        return drawable != null ? drawable : super.getDrawable();
    }

    public ScaledImageSpan(Drawable drawable, int verticalAlignment) {
        super(drawable, verticalAlignment);
    }
}
