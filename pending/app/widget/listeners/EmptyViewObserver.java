package app.widget.listeners;

import androidx.recyclerview.widget.a1_2;
import androidx.recyclerview.widget.c1_2;

import com.nornelix.daqiandy.widgets.aliyun.RecyclerViewEmptySupport;

public final class EmptyViewObserver extends c1_2 {
    public final RecyclerViewEmptySupport list;

    public EmptyViewObserver(RecyclerViewEmptySupport recyclerViewEmptySupport) {
        this.list = recyclerViewEmptySupport;
    }

    @Override
    public final void a() {
        RecyclerViewEmptySupport recyclerViewEmptySupport = this.list;
        a1_2 adapter = recyclerViewEmptySupport.getAdapter();
        // Nothing happens until both an adapter and an empty view are set. After that, exactly one
        // of the list and the empty view is visible: the empty view when the count is 0.
        if (adapter != null && recyclerViewEmptySupport.emptyView != null) {
            if (adapter.getItemCount() == 0) {
                recyclerViewEmptySupport.emptyView.setVisibility(0);
                recyclerViewEmptySupport.setVisibility(8);
                return;
            }
            recyclerViewEmptySupport.emptyView.setVisibility(8);
            recyclerViewEmptySupport.setVisibility(0);
        }
    }
}
