/*
 * Close listener for an ad row in the video list. It removes that row from the owner adapter's
 * data and tells the adapter which positions moved. Both values of kind act the same.
 */
package app.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.nornelix.daqiandy.widgets.ads.CloseListener;

public final class DismissAdCallback implements CloseListener {
    public final int kind;
    public final VideoMultiAdapter owner;
    public final BaseViewHolder holder;

    public DismissAdCallback(VideoMultiAdapter owner, BaseViewHolder holder, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.holder =  holder;
    }

    @Override public void close() {
        switch (this.kind) {
            case 0:
                // The position is read at close time, so earlier removals are counted. A negative
                // value, RecyclerView.NO_POSITION, means the holder is no longer bound, and
                // nothing is removed.
                int t = holder.getAbsoluteAdapterPosition();
                if (t < 0) {
                    return;
                }
                owner.getData().remove(t);
                owner.notifyItemRemoved(t);
                // Rebinds every row after the removed one so their positions stay current. For
                // example, with 10 rows and a close at 3, 9 rows remain and rows 3 to 8 (9 - 3 = 6
                // items) are marked changed.
                owner.notifyItemRangeChanged(t, owner.getData().size() - t);
                return;
            default:
                int t2 = holder.getAbsoluteAdapterPosition();
                if (t2 < 0) {
                    return;
                }
                owner.getData().remove(t2);
                owner.notifyItemRemoved(t2);
                owner.notifyItemRangeChanged(t2, owner.getData().size() - t2);
                return;
        }
    }
}
