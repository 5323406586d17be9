/*
 * Runnable that, when run, asks the classification adapter to report exposure for one category's
 * list. It passes the recycler view, the category id and the nested adapter, all captured at
 * construction.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.nornelix.daqiandy.bean.CategoryBean;

import com.chad.library.adapter.base.BaseQuickAdapter;

public final class CategoryLoader implements Runnable {
    public final ClassificationAdapter2 presenter;
    public final RecyclerView recyclerView;
    public final CategoryBean category;
    public final BaseQuickAdapter callback;

    public CategoryLoader(ClassificationAdapter2 presenter, RecyclerView recyclerView, CategoryBean category, BaseQuickAdapter callback) {
        this.presenter = presenter;
        this.recyclerView = recyclerView;
        this.category = category;
        this.callback = callback;
    }

    @Override public void run() {
        BaseQuickAdapter adapter = this.callback;
        // The id is read at run time, so a change to the category before the task runs is seen. A
        // null id is passed through unchanged.
        Long idCategory = category.getId();
        presenter.reportExposure(recyclerView, idCategory, adapter);
    }
}
