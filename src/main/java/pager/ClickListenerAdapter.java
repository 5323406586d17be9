package pager;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.nornelix.daqiandy.widgets.aliyun.adapter.PagerLayoutManager;

/**
 * Watches the pages of a paging list come in: when the first page is laid out alone, the layout
 * manager's listener hears that it is shown.
 */
public final class ClickListenerAdapter implements RecyclerView.OnChildAttachStateChangeListener {
    public final PagerLayoutManager manager;

    public ClickListenerAdapter(PagerLayoutManager manager) {
        this.manager = manager;
    }

    @Override
    public void onChildViewAttachedToWindow(View view) {
        if (manager.listener != null && manager.getChildCount() == 1) {
            int position = manager.getPosition(view);
            manager.listener.onPageChanged(position, position == manager.getItemCount() - 1);
        }
    }

    @Override
    public void onChildViewDetachedFromWindow(View view) {
    }
}
