package app.decoration;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws a solid divider after each item of a linear list, vertical or horizontal, and reserves
 * room for it through getItemOffsets.
 */
public final class ColorDividerDecoration extends RecyclerView.ItemDecoration {

    public final ColorDrawable divider;
    public final int orientation;
    public final int dividerSize;
    public final boolean includeEdgeDividers;

    public int startOffset;
    public int endOffset;

    /**
     * Offset reserved after each adapter position. getItemOffsets stores dividerSize only when a
     * position has no entry yet, and onDraw overwrites the entry of each drawn child with
     * dividerSize.
     */
    public final SparseIntArray offsetsByPosition = new SparseIntArray();
    /**
     * onDraw throws when a visible child's view type maps to a non-null value here.
     */
    public final SparseArray
            excludedViewTypes = new SparseArray<>();

    /**
     * Vertical divider of the given color and height. Dividers are added between views, but not
     * above the first and below the last view.
     *
     * @param color The color that makes up the divider.
     * @param size  The height of the divider in pixels.
     */
    public ColorDividerDecoration(int color, int size) {
        includeEdgeDividers = false;
        this.divider = new ColorDrawable(color);
        this.dividerSize = size;
        this.orientation = LinearLayoutManager.VERTICAL;
    }

    /**
     * Vertical divider of the given color and height that also draws dividers above the first
     * and below the last view.
     *
     * @param color The color that makes up the divider.
     * @param size  The height of the divider in pixels.
     * @param o     Only selects this constructor; its value is not used.
     */
    public ColorDividerDecoration(int color, int size, Object o) {
        includeEdgeDividers = true;
        this.divider = new ColorDrawable(color);
        this.dividerSize = size;
        this.orientation = LinearLayoutManager.VERTICAL;
    }

    /**
     * Divider of the given color and size between views, without edge dividers.
     *
     * @param color           The color that makes up the divider.
     * @param size            The height of the divider in pixels when vertical, its width when
     *                        horizontal.
     * @param orientationList LinearLayoutManager.VERTICAL for a vertical list; any other value
     *                        lays dividers out horizontally.
     */
    public ColorDividerDecoration(int color, int size, int orientationList) {
        includeEdgeDividers = false;
        this.divider = new ColorDrawable(color);
        this.dividerSize = size;
        this.orientation = orientationList;
    }

    /**
     * Draw a divider after every view except the last one; with edge dividers, also before the
     * first and after the last view.
     */
    @Override
    public void onDraw(final Canvas canvas, final RecyclerView parent,
                       RecyclerView.State state) {

        Drawable divider2 = this.divider;
        SparseArray excludedViewTypes2 = this.excludedViewTypes;
        int dividerSize2 = this.dividerSize;
        boolean includeEdgeDividers2 = this.includeEdgeDividers;
        SparseIntArray offsetsByPosition2;

            offsetsByPosition2 = this.offsetsByPosition;

        if (this.orientation == LinearLayoutManager.VERTICAL) {
            // The divider spans the list's inner width, inset further by startOffset and
            // endOffset.
            final int left = parent.getPaddingLeft() + startOffset;
            final int right = parent.getWidth() - parent.getPaddingRight() - endOffset;

            for (int j = 0, childCount = parent.getChildCount(); j < childCount; j++) {
                final View child = parent.getChildAt(j);
                final RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
                int adapterPosition = layoutParams.getBindingAdapterPosition();
                if (excludedViewTypes2.get(parent.getAdapter().getItemViewType(adapterPosition)) != null) {
                        throw new ClassCastException();


                }

                // Margin and translation are added so the divider follows the item while it
                // animates. The float translation is rounded to whole pixels.
                final int bottom = Math.round(child.getBottom() + layoutParams.bottomMargin
                        + child.getTranslationY());
                // Despite its name, this is the divider's lower edge, dividerSize below the item.
                final int top = bottom + dividerSize2;
                offsetsByPosition2
                        .put(layoutParams.getBindingAdapterPosition(),
                                dividerSize2);

                // j counts attached children, so the leading divider goes above whichever child is
                // first on screen, in the space above its top margin.
                if (includeEdgeDividers2 && j == 0) {
                        divider2.setBounds(left, child.getTop() - layoutParams.topMargin -
                                        dividerSize2,
                                right, child.getTop() - layoutParams.topMargin);
                        divider2.draw(canvas);
                    }
                    // Without edge dividers the last attached child gets no divider. This matches
                    // getItemOffsets, which reserves nothing for the last adapter position.
                    if (includeEdgeDividers2 || j != childCount - 1) {
                        divider2.setBounds(left, bottom, right, top);
                        divider2.draw(canvas);
                    }

            }
        } else {
            final int top = parent.getPaddingTop() + startOffset;
            final int bottom = parent.getHeight() - parent.getPaddingBottom() - endOffset;

            for (int j =0,childCount = parent.getChildCount();j < childCount; j++) {
                final View child = parent.getChildAt(j);
                final RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
                int adapterPosition = layoutParams.getBindingAdapterPosition();
                if (excludedViewTypes2.get(parent.getAdapter().getItemViewType(adapterPosition)) != null) {
                        throw new ClassCastException();

                }

                final int right = Math.round(child.getRight() + layoutParams.rightMargin
                        + child.getTranslationX());
                // Despite its name, this is the divider's right edge, dividerSize past the item.
                final int left = right + dividerSize2;
                offsetsByPosition2 .put(layoutParams.getBindingAdapterPosition(),dividerSize2);


                if (includeEdgeDividers2 && j == 0) {
                        divider2.setBounds(child.getLeft() - layoutParams.leftMargin - dividerSize2, top,
                                child.getLeft() - layoutParams.leftMargin, bottom);
                        divider2.draw(canvas);
                    }
                    if (includeEdgeDividers2 || j != childCount - 1) {
                        divider2.setBounds(right, top, left, bottom);
                        divider2.draw(canvas);
                    }

            }
        }
    }


    @Override
    public void getItemOffsets(final Rect outRect, final View view, final RecyclerView parent,
                               RecyclerView.State state) {
        final int adapterPosition = parent.getChildAdapterPosition(view);



        int dividerOffsetStart = 0;
        boolean includeEdgeDividers2 = this.includeEdgeDividers;
        int dividerSize2 = this.dividerSize;
        SparseIntArray offsetsByPosition2 = this.offsetsByPosition;
        if (includeEdgeDividers2) {
            if (adapterPosition == 0) {
                dividerOffsetStart = dividerSize2;
            }
        } else if (adapterPosition == parent.getAdapter().getItemCount() - 1) {
            // Without edge dividers the last item reserves no space, and outRect is left as passed
            // in.
            return;

        }

        // A size already stored for this position is kept rather than reset to dividerSize.
        if (offsetsByPosition2.indexOfKey(adapterPosition) < 0) {
            offsetsByPosition2.put(adapterPosition, dividerSize2);
        }

        if (this.orientation == LinearLayoutManager.VERTICAL) {
            // The trailing offset is the bottom when vertical and the right otherwise. The leading
            // side is nonzero only for position 0 with edge dividers.
            outRect.set(0, dividerOffsetStart, 0, offsetsByPosition2 .get(parent
                    .getChildAdapterPosition(view)));
        } else {
            outRect.set(dividerOffsetStart, 0,
                    offsetsByPosition2 .get(parent.getChildAdapterPosition
                            (view)), 0);
        }
    }

}
