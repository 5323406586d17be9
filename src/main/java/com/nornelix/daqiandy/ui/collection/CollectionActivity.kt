/*
 * Shows the user's collection as a grid with pull-to-refresh, paged loading and an edit mode for
 * selecting and deleting items. initData builds the list, then routes each click and each observed
 * LiveData value to a CollectionCallback. The integer id given to each CollectionCallback picks
 * which branch it runs. Refresh, load-more and item taps go to CollectionListener. Both helper
 * classes read and write the same ViewModel flags and its collections list, so this activity is
 * where that shared state gets wired together.
 */
package com.nornelix.daqiandy.ui.collection

import app.adapter.MixedItemAdapter
import android.view.LayoutInflater
import android.widget.TextView
import androidx.lifecycle.ViewModelLazy
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.nornelix.base.base.BaseMvvmActivity
import com.nornelix.daqiandy.bean.Collection
import com.nornelix.daqiandy.ui.livetv.FunctionObserverAdapter
import com.hugewaves.vidiwave.R
import app.common.CoreUtils
import app.binding.ActivityCollectionBinding
import app.decoration.EdgeSpacingDecoration
import app.view.hooks.installSafeClick
import app.support2.DeviceInfo
import app.support2.LiveEventBus2
import app.util3.RecyclerUtils

class CollectionActivity :
    BaseMvvmActivity<ActivityCollectionBinding, CollectionViewModel>() {
    /**
     * Assigned in initData before any callback can run; callbacks 5, 9 and the edit-mode branch
     * read it directly.
     */
    lateinit var collectionAdapter: MixedItemAdapter
    /**
     * Resolved on first access from the activity's own store, default factory and default creation
     * extras, each supplied through a small function object.
     */
    override val viewModel: CollectionViewModel by ViewModelLazy(
        CollectionViewModel::class,
        ViewModelStoreLambda(this),
        DefaultViewModelFactoryLambda(this),
        CreationExtrasLambda(this)
    )

    override fun initData() {
        binding.titleBinding.tvTitle.text = getString(R.string.collection_title)
        // Starts empty, so the adapter shows the empty view until the first page is delivered.
        val bannerList = arrayListOf<Any>()
        var layoutManager: RecyclerView.LayoutManager
        var itemDecoration: RecyclerView.ItemDecoration
        // Tablets get three columns and phones two; the decoration is built with the same column
        // count as the GridLayoutManager span, so both must change together.
        if (DeviceInfo.isTablet(this)) {
            layoutManager = GridLayoutManager(this, 3)
            itemDecoration = EdgeSpacingDecoration(3, RecyclerUtils.dpToPx(this, 18F), RecyclerUtils.dpToPx(this, 20F), true)
        } else {
            layoutManager = GridLayoutManager(this, 2)
            itemDecoration = EdgeSpacingDecoration(2, RecyclerUtils.dpToPx(this, 18F), RecyclerUtils.dpToPx(this, 20F), true)
        }
        binding.rlvLibs.layoutManager = layoutManager
        binding.rlvLibs.addItemDecoration(itemDecoration)
        collectionAdapter = MixedItemAdapter(R.layout.rlv_collection_item, bannerList)
        binding.rlvLibs.adapter  = collectionAdapter
        // Inflated without a parent because the adapter attaches it as its empty view; only its
        // text is customised here.
        val view = LayoutInflater.from(this).inflate(R.layout.layout_empty, null, false)
        view.findViewById<TextView>(R.id.tv_content).text = getString(R.string.rlv_empty_data)
        collectionAdapter.setEmptyView(view)
        // Refresh and load-more use separate CollectionListener instances; each one holds only the
        // activity reference, so they behave the same.
        binding.refreshLayout.setOnRefreshListener(CollectionListener(this))
        binding.refreshLayout.setOnLoadMoreListener(CollectionListener(this))
        // The first page is requested before the observers below are registered; LiveData hands an
        // observer its latest value once the activity is active, so an early result still reaches
        // them.
        viewModel.loadCollections()
        // Ids 1 to 4 are the back, edit, select-all and delete clicks; their branches cast the
        // argument to the matching view type.
        installSafeClick(CollectionCallback(this, 1), binding.titleBinding.llBack)
        installSafeClick(CollectionCallback(this, 2), binding.titleBinding.llEdit)
        installSafeClick(CollectionCallback(this, 3), binding.llSelectClick)
        installSafeClick(CollectionCallback(this, 4), binding.tvDelete)
        CoreUtils.bindItemClick(collectionAdapter,CollectionListener(this))
        // Ids 0, 5 to 9 and 11 handle the ViewModel's LiveData, and id 10 handles the bus event
        // below; each id must match the value type its branch casts to.
        viewModel.isLoading.observe(this, FunctionObserverAdapter(CollectionCallback(this, 0), 2))
        viewModel.collectionsLiveData.observe(this, FunctionObserverAdapter(CollectionCallback(this, 5), 2))
        viewModel.isDeleting.observe(this, FunctionObserverAdapter(CollectionCallback(this, 6), 2))
        viewModel.isRefreshing.observe(this, FunctionObserverAdapter(CollectionCallback(this, 7), 2))
        viewModel.stateLiveData.observe(this, FunctionObserverAdapter(CollectionCallback(this, 8), 2))
        viewModel.loadMoreLiveData.observe(this, FunctionObserverAdapter(CollectionCallback(this, 9), 2))
        // Event id 10 removes the item at viewModel.selectedPosition when the event value is true.
        LiveEventBus2.get<Boolean>("collection_cancel").observe(
            this, FunctionObserverAdapter(CollectionCallback(this, 10), 2)
        )
        binding.refreshLayout.setEnableAutoLoadMore(true)
        viewModel.isLastPage.observe(this, FunctionObserverAdapter(CollectionCallback(this, 11), 2))
    }

    companion object {
        const val ZERO_CONST = 0
    }
}
