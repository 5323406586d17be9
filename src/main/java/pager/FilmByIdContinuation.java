package pager;

import androidx.recyclerview.widget.RecyclerView;

import com.nornelix.daqiandy.widgets.aliyun.adapter.PagerLayoutManager;

/**
 * Keeps the last vertical scroll step of a paging list in its layout manager (scrolledDy), which
 * the manager reads when a touch is released on the first page.
 */
public final class FilmByIdContinuation extends RecyclerView.OnScrollListener {
    public final PagerLayoutManager manager;

    public FilmByIdContinuation(PagerLayoutManager manager) {
        this.manager = manager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        manager.scrolledDy = dy;
    }
}
