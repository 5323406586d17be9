package app.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class EdgeSpacingDecoration extends RecyclerView.ItemDecoration {
    public final int topSpacing;
    public final boolean includeEdge;
    public final int spanCount;
    public final int spacing;
    public int bottomSpacing = 0;

    /**
     * @param spanCount   the number of columns in the grid
     * @param spacing     the amount of spacing to apply between grid items
     * @param topSpacing  the top spacing of items below the first row
     * @param includeEdge true if there should also be spacing on the edges of the grid
     */
    public EdgeSpacingDecoration(int spanCount, int spacing, int topSpacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
        this.topSpacing = topSpacing;
    }

    public EdgeSpacingDecoration(int spanCount, int spacing, int topSpacing, int bottomSpacing) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = false;
        this.topSpacing = topSpacing;
        this.bottomSpacing = bottomSpacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view); // item position
        int column = position % spanCount; // item column
        if (includeEdge) {
            // With edges, spacing also goes on the outside. Spacing 30 across 3 spans gives
            // left/right 30/10, 20/20 and 10/30, so every gap and both outer edges are 30.
            outRect.left = spacing - column * spacing / spanCount; // spacing - column * ((1f / spanCount) * spacing)
            outRect.right = (column + 1) * spacing / spanCount; // (column + 1) * ((1f / spanCount) * spacing)
            if (position < spanCount) { // top edge
                outRect.top = spacing;
            }
            // Every item gets spacing below it and only the first row gets it above, so the gaps
            // between rows and both vertical edges all equal spacing.
            outRect.bottom = spacing; // item bottom
        } else {
            outRect.left = column * spacing / spanCount; // column * ((1f / spanCount) * spacing)
            outRect.right = spacing - (column + 1) * spacing / spanCount; // spacing - (column + 1) * ((1f /    spanCount) * spacing)
            if (position >= spanCount) {
                outRect.top = topSpacing; // item top
            }
            if (bottomSpacing > 0) {
                //最后一行
                if (position >= (parent.getAdapter().getItemCount() -1)/spanCount * spanCount){
                    // The last row starts at (itemCount - 1) / spanCount * spanCount by integer
                    // division. With 7 items in 3 spans that is 6 / 3 * 3 = 6, so only position 6
                    // gets bottomSpacing.
                    outRect.bottom = bottomSpacing;
                }
            }

        }
    }
}
