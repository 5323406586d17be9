/*
 * Splits a fixed horizontal gap among grid columns and adds topSpacing above every item past the
 * first row. With spanCount 3 and spacing 30, the columns get left/right offsets of 0/20, 10/10
 * and 20/0, so each pair of neighbours ends up 30 apart.
 */
package app.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    public final int spacing;
    public final int spanCount;
    public final int topSpacing;

    public GridSpacingDecoration(int spanCount, int topLine, int spacing) {
        this.spanCount = spanCount;
        this.topSpacing = topLine;
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int itemPosition = parent.getChildAdapterPosition(view);
        if (itemPosition == RecyclerView.NO_POSITION) {
            // Uses the layout position while the adapter position is unknown, so a column can
            // still be derived.
            itemPosition = parent.getChildLayoutPosition(view);
        }

        int column = itemPosition % spanCount;

        // 设置左右间距
        outRect.left = spacing * column / spanCount;
        outRect.right = spacing - spacing * (column + 1) / spanCount;

        // 如果不是第一行，设置上间距
        int topLine = spanCount;
        if (itemPosition >= topLine) {
            outRect.top = topSpacing;
        }
    }
}
