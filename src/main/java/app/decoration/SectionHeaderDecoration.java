/*
 * Draws alphabetical-style section headers for a list whose items are CountryBean entries, indexed
 * by layout position. getItemOffsets opens a gap of headerHeight above the first item and above
 * every item whose section differs from the one before it. onDraw fills that gap with the
 * background and the section text. onDrawOver paints a pinned header for the first visible item.
 * The paints, textBounds and sections must be set before drawing, and the layout manager must be a
 * LinearLayoutManager.
 */
package app.decoration;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nornelix.daqiandy.bean.CountryBean;

import java.util.List;

public final class SectionHeaderDecoration extends RecyclerView.ItemDecoration {
    public Paint backgroundPaint;
    public List sections;
    public int headerHeight;
    public TextPaint textPaint;
    public int textPadding;
    public Rect textBounds;

    public Paint getBgPaint() {
        return backgroundPaint;
    }

    public void setBgPaint(Paint paint) {
        backgroundPaint = paint;
    }

    /**
     * Reserves room for a section header above the first item and above each item whose section
     * differs from the previous item's.
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int headerHeight = this.headerHeight;
        super.getItemOffsets(outRect, view, parent, state);
        // The layout position is used as the index into sections, so the list must match the
        // adapter order one to one.
        int position = ((RecyclerView.LayoutParams) view.getLayoutParams())
                .getViewLayoutPosition();
        // For an empty list or an out-of-range position, the zero offsets set by super are kept.
        if (this.sections == null || this.sections.isEmpty()
                || position > this.sections.size() - 1 || position <= -1) return;
        if (position == 0) {
            outRect.set(0, headerHeight, 0, 0);
        } else if (((CountryBean) sections.get(position)).getSection() != null
                && !((CountryBean) sections.get(position))
                .getSection().equals(((CountryBean) sections.get(position - 1)).getSection())) {
            outRect.set(0, headerHeight, 0, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        List sections = this.sections;
        super.onDraw(c, parent, state);
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = parent.getChildAt(i);
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
            int position = layoutParams.getViewLayoutPosition();
            if (sections != null && !sections.isEmpty() && position <= sections.size() - 1 && position > -1) {
                if (position == 0) {
                    drawHeader(c, left, right, view, layoutParams, position);
                } else if (((CountryBean) sections.get(position)).getSection() != null
                        && !((CountryBean) sections.get(position))
                        .getSection().equals(((CountryBean) sections.get(position - 1)).getSection())) {
                    drawHeader(c, left, right, view, layoutParams, position);
                }
            }
        }
    }

    public void drawHeader(Canvas c, int paddingLeft, int width, View view, RecyclerView.LayoutParams layoutParams, int position) {
        int headerHeight = this.headerHeight;
        // The background fills the gap reserved by getItemOffsets, directly above the item's top
        // margin. It is drawn even when the section turns out to be null.
        c.drawRect(paddingLeft, view.getTop() - layoutParams.topMargin - headerHeight, width, view.getTop() - layoutParams.topMargin, this.backgroundPaint);
        TextPaint textPaint = this.textPaint;
        List sections = this.sections;
        String section = ((CountryBean) sections.get(position)).getSection();
        if (section == null) {
            return;
        }
        int length = ((CountryBean) sections.get(position)).getSection().length();
        Rect rect = this.textBounds;
        textPaint.getTextBounds(section, 0, length, rect);
        // The baseline is centred in the band. For example, with headerHeight 60 and a text height
        // of 20, the baseline sits 20 px above the item, leaving 20 px above and below the text.
        // The x position is textPadding alone.
        c.drawText(((CountryBean) sections.get(position)).getSection(), this.textPadding, view.getTop() - layoutParams.topMargin - ((headerHeight / 2) - (rect.height() / 2)), textPaint);
    }

    // Sticky header of the first visible item, pushed up by the next section's header
    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        Rect rect = this.textBounds;
        TextPaint textPaint = this.textPaint;
        int headerHeight = this.headerHeight;
        List sections = this.sections;
        // A negative position means no item is visible, and the method returns below.
        int findFirstVisibleItemPosition = ((LinearLayoutManager) parent.getLayoutManager())
                .findFirstVisibleItemPosition();
        if (findFirstVisibleItemPosition < 0 || sections == null || sections.isEmpty()) {
            return;
        }
        String section = ((CountryBean) sections.get(findFirstVisibleItemPosition)).getSection();
        if (section == null) {
            return;
        }
        View view = parent.findViewHolderForLayoutPosition(findFirstVisibleItemPosition).itemView;
        boolean translated = false;
        int i = findFirstVisibleItemPosition + 1;
        // When the next item starts a new section and the first visible view's bottom has risen
        // above headerHeight, the pinned header is shifted up with it. For example, with top -40,
        // height 80 and headerHeight 60, the shift is -20.
        if (i < sections.size() && section != null && !section.equals(((CountryBean) sections.get(i)).getSection())) {
            int height = view.getHeight();
            if (view.getTop() + height < headerHeight) {
                c.save();
                translated = true;
                c.translate(0.0f, (view.getTop() + view.getHeight()) - headerHeight);
            }
        }
        // The band sits at the parent's top padding, and the translation, if any, moves it.
        c.drawRect(parent.getPaddingLeft(), parent.getPaddingTop(), parent.getWidth() - parent.getPaddingRight(), parent.getPaddingTop() + headerHeight, this.backgroundPaint);
        textPaint.getTextBounds(section, 0, section.length(), rect);
        c.drawText(section, this.textPadding, (parent.getPaddingTop() + headerHeight) - ((headerHeight / 2) - (rect.height() / 2)), textPaint);
        if (translated) {
            c.restore();
        }
    }
}
