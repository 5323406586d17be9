/*
 * Calls presenter.reportExposure for every scroll event on the RecyclerView it is attached to,
 * passing that view, the category's id and the adapter it was given.
 */
package app.adapter

import androidx.recyclerview.widget.RecyclerView
import com.nornelix.daqiandy.bean.CategoryBean
import com.chad.library.adapter.base.BaseQuickAdapter as RecyclerAdapter

class CategoryScrollListener(
    val presenter: ClassificationAdapter2,
    val category: CategoryBean,
    val adapter: RecyclerAdapter<*, *>
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        presenter.reportExposure(recyclerView, category.id, adapter)
    }
}
