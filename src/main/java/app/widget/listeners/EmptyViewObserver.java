/*
 * Shows the list's empty view in place of the list when its adapter has no items, and shows the
 * list otherwise.
 */
package app.widget.listeners;

import androidx.recyclerview.widget.RecyclerView;

import com.nornelix.daqiandy.widgets.aliyun.RecyclerViewEmptySupport;

public final class EmptyViewObserver extends RecyclerView.AdapterDataObserver {
    public final RecyclerViewEmptySupport list;

    public EmptyViewObserver(RecyclerViewEmptySupport recyclerViewEmptySupport) {
        this.list = recyclerViewEmptySupport;
    }

    /**
     * Only the full-change callback is overridden, so item range notifications leave the views as
     * they are. Nothing changes when the adapter or the empty view is null.
     */
    @Override
    public final void onChanged() {
        RecyclerViewEmptySupport recyclerViewEmptySupport = this.list;
        RecyclerView.Adapter adapter = recyclerViewEmptySupport.getAdapter();
        if (adapter != null && recyclerViewEmptySupport.emptyView != null) {
            if (adapter.getItemCount() == 0) {
                // 0 is View.VISIBLE and 8 is View.GONE.
                recyclerViewEmptySupport.emptyView.setVisibility(0);
                recyclerViewEmptySupport.setVisibility(8);
                return;
            }
            recyclerViewEmptySupport.emptyView.setVisibility(8);
            recyclerViewEmptySupport.setVisibility(0);
        }
    }
}
