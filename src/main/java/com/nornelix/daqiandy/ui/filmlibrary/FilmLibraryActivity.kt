/*
 * Sets up the film library screen: a grid list backed by VideoItemAdapter, a pull-to-refresh
 * layout, and click and LiveData bindings. Almost every reaction goes to a FilmLibraryHandler,
 * whose action id picks its branch, or to one FilmLibraryListener for refresh, load-more and item
 * taps. The view model holds the list and selection state. Handlers write its LiveData and other
 * handlers observe it, so the UI follows the view model.
 */
package com.nornelix.daqiandy.ui.filmlibrary

import app.adapter.VideoItemAdapter
import android.view.LayoutInflater
import android.widget.TextView
import androidx.lifecycle.ViewModelLazy
import androidx.recyclerview.widget.GridLayoutManager
import animation.AnimationStateRef
import app.view.hooks.installSafeClick
import com.nornelix.base.base.BaseMvvmActivity
import com.nornelix.daqiandy.bean.FilmLibrary
import com.nornelix.daqiandy.member.VipFilmHelper
import com.hugewaves.vidiwave.R
import app.common.CoreUtils
import app.binding.FilmLibraryBinding
import app.decoration.EdgeSpacingDecoration
import app.support2.DeviceInfo
import app.support2.LiveEventBus2 as LiveDataBus
import app.common.setThrottledLongClick

class FilmLibraryActivity : BaseMvvmActivity<FilmLibraryBinding, FilmLibraryViewModel>() {

    /**
     * Set once in initData and read by FilmLibraryHandler and FilmLibraryListener, so it must be
     * assigned before either is registered.
     */
    lateinit var filmLibraryAdapter: VideoItemAdapter

    /**
     * Created on first access from this activity's store, default factory and default creation
     * extras, through the three producer classes.
     */
    override val viewModel: FilmLibraryViewModel by ViewModelLazy(
        FilmLibraryViewModel::class,
        ViewModelStoreProducer(this),
        DefaultFactoryProducer(this),
        CreationExtrasProducer(this)
    )

    override fun initData() {
        binding.title.tvTitle.text = getString(R.string.film_library_title)
        val mDataList = ArrayList<FilmLibrary>()
        val gridLayoutManager: GridLayoutManager
        // Tablets get four columns and other devices three; the spacing decoration below is given
        // the same column count.
        if (DeviceInfo.isTablet(this)) {
            gridLayoutManager = GridLayoutManager(this, 4)
        } else {
            gridLayoutManager = GridLayoutManager(this, 3)
        }
        binding.rlvLibs.layoutManager = gridLayoutManager
        val spaceDecoration = if (DeviceInfo.isTablet(this)) {
            EdgeSpacingDecoration(
                4,
                CoreUtils.dp2px(this, 10f),
                CoreUtils.dp2px(this, 12f),
                false
            )
        } else {

            EdgeSpacingDecoration(
                3,
                CoreUtils.dp2px(this, 10f),
                CoreUtils.dp2px(this, 12f),
                false
            )
        }
        binding.rlvLibs.addItemDecoration(spaceDecoration)
        // The adapter starts with an empty list; rows arrive later through the itemsLive and
        // loadedData observers.
        filmLibraryAdapter = VideoItemAdapter(R.layout.rlv_flim_lib_item, mDataList, 0)
        filmLibraryAdapter.listenerMap = app.state.HolderTimerMap()
        filmLibraryAdapter.timeTexts = app.state.HolderTimerMap()
        binding.rlvLibs.adapter = filmLibraryAdapter

        val filmLibraryListener = FilmLibraryListener(this)
        val emptyView =
            LayoutInflater.from(this).inflate(R.layout.layout_empty, null, false).apply {
                findViewById<TextView>(R.id.tv_content).text =
                    getString(R.string.rlv_empty_data)
            }
        filmLibraryAdapter.setEmptyView(emptyView)
        // 下拉刷新、加载更多
        binding.refreshLayout.setOnRefreshListener(filmLibraryListener)
        binding.refreshLayout.setOnLoadMoreListener(filmLibraryListener)
        // Initial load, issued before any of the observers below are attached.
        viewModel.loadFilmLibrary()
        binding.title.llBack.installSafeClick(FilmLibraryHandler(this, 12))
        // Ids 1, 2 and 3 are the edit toggle, select-all and delete; the back button's id 12 has
        // no branch and falls to the handler's default.
        binding.title.llChange.installSafeClick(FilmLibraryHandler(this, 1))
        binding.llSelectClick.installSafeClick(FilmLibraryHandler(this, 2))
        binding.tvDelete.installSafeClick(FilmLibraryHandler(this, 3))
        filmLibraryAdapter.setThrottledLongClick(filmLibraryListener)
        VipFilmHelper.instance.addObserverLife(this, "FilmLibraryActivity")
        // Each observer's handler id matches the value type that branch casts to; for example, id
        // 0 expects the Boolean from editMode.
        viewModel.editMode.observe(this, FilmLibraryHandler(this, 0)::invoke)
        viewModel.itemsLive.observe(this, FilmLibraryHandler(this, 4)::invoke)
        viewModel.hasSelection.observe(this, FilmLibraryHandler(this, 5)::invoke)
        viewModel.allSelected.observe(this, FilmLibraryHandler(this, 6)::invoke)
        viewModel.stateLive.observe(this, FilmLibraryHandler(this, 7)::invoke)
        viewModel.loadedData.observe(this, FilmLibraryHandler(this, 8)::invoke)
        viewModel.removedPosition.observe(this, FilmLibraryHandler(this, 9)::invoke)
        // Id 10 reacts to add and remove events on this bus channel, restoring or taking out the
        // last opened film.
        LiveDataBus.getChannel("home_add_lib_state").observe(this, FilmLibraryHandler(this, 10)::invoke)
        binding.refreshLayout.setEnableAutoLoadMore(true)
        viewModel.hasMore.observe(this, FilmLibraryHandler(this, 11)::invoke)
    }
}
