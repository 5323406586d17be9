/*
 * Runnable that, for kind 0, scrolls the nested condition list inside one row of an outer
 * RecyclerView to a given index. It then posts a follow-up DispatchRunnable on that nested list.
 * Any other kind does nothing.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.dispatch2.DispatchRunnable;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hugewaves.vidiwave.R;


public final class ScrollRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final int position;
    public final int index;

    public ScrollRunnable(int position, int index, int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.position = position;
        this.index = index;
    }

    @Override public void run() {
        switch (this.kind) {
            case 0: {
                RecyclerView recycle = (RecyclerView) target;
                // Returns null when no holder is laid out at that position, for example a row
                // scrolled off screen. The instanceof check then leaves cell null, and the step is
                // skipped.
                RecyclerView.ViewHolder holder = recycle.findViewHolderForAdapterPosition(position);
                BaseViewHolder cell = null;
                if (holder instanceof BaseViewHolder) {
                    cell = (BaseViewHolder) holder;
                }
                if (cell != null) {
                    RecyclerView recyclerView = cell.getView(R.id.rlv_condition);
                    recyclerView.scrollToPosition(index);
                    // The follow-up is posted rather than run now, so it runs in a later turn of
                    // the main loop after this scroll request.
                    recyclerView.post(new DispatchRunnable(recyclerView, index, 1));
                }
                return;

            }
        }
    }
}
