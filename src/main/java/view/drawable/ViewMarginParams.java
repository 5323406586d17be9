/*
 * Margin layout params type that adds nothing to ViewGroup.MarginLayoutParams. Its constructors
 * forward a width and height, XML attributes, or existing params to the superclass.
 */
package view.drawable;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public final class ViewMarginParams extends ViewGroup.MarginLayoutParams
{
    public ViewMarginParams(final int width, final int height)
    {
        super(width, height);
    }

    public ViewMarginParams(final Context context, final AttributeSet set)
    {
        super(context, set);
    }

    public ViewMarginParams(final ViewGroup.LayoutParams layoutParams)
    {
        super(layoutParams);
    }
}
