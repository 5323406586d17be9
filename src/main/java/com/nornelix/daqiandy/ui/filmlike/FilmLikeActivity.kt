/*
 * Sets up the liked-videos screen: a spaced grid list, an empty view, pull-to-refresh and
 * load-more, and throttled clicks on the back, edit, select-all and delete controls. Every click
 * and every view-model LiveData is routed to a FilmLikeCallback, whose integer id picks the branch
 * that handles it. Each id used here must therefore match a branch that expects that value's type.
 * The first load is requested only after all listeners and observers are attached.
 */
package com.nornelix.daqiandy.ui.filmlike

import app.adapter.VideoItemAdapter
import android.view.LayoutInflater
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import app.view.hooks.installSafeClick as setThrottledClickFlow
import com.nornelix.base.base.BaseMvvmActivity
import com.nornelix.daqiandy.bean.LikeVideoBean
import com.nornelix.daqiandy.member.VipFilmHelper
import com.hugewaves.vidiwave.R
import app.binding.FilmLikeBinding
import app.decoration.EdgeSpacingDecoration
import app.util3.RecyclerUtils as DisplayUtils
import app.common.setThrottledLongClick
import app.support2.DeviceInfo

class FilmLikeActivity : BaseMvvmActivity<FilmLikeBinding, FilmLikeViewModel>() {

    lateinit var filmLikeAdapter: VideoItemAdapter


    override val viewModel: FilmLikeViewModel by viewModels()

    override fun initData() {
        binding.title.tvTitle.text = getString(R.string.my_video_like_list)

        val rlvList = arrayListOf<LikeVideoBean>()

        // Tablets get four columns and other devices three; the spacing decoration below must use
        // the same count.
        val gridLayoutManager = if (DeviceInfo.isTablet(this)) GridLayoutManager(this, 4) else GridLayoutManager(this, 3)

        binding.rlvLibs.layoutManager = gridLayoutManager

        // Both branches build the same decoration and differ only in the column count.
        if (DeviceInfo.isTablet(this)) {
            val spacingDecoration = EdgeSpacingDecoration(
                4,
                DisplayUtils.dp2px(this, 10f), // 像素间距
                DisplayUtils.dp2px(this, 12f), // ls间距
                false
            )
            binding.rlvLibs.addItemDecoration(spacingDecoration)
        } else {
            val spacingDecoration = EdgeSpacingDecoration(
                3,
                DisplayUtils.dp2px(this, 10f), // 像素间距
                DisplayUtils.dp2px(this, 12f), // ls间距
                false
            )
            binding.rlvLibs.addItemDecoration(spacingDecoration)
        }


        // The adapter starts with an empty list; rows arrive later through the itemsLiveData and
        // loadMoreData observers.
        filmLikeAdapter = VideoItemAdapter(R.layout.rlv_flim_like_item, rlvList, 1)

        binding.rlvLibs.adapter = filmLikeAdapter

        val emptyView = LayoutInflater.from(this).inflate(R.layout.layout_empty, null, false)
        emptyView.findViewById<TextView>(R.id.tv_content).text = getString(R.string.rlv_empty_data)
        // The adapter shows this view while its list is empty, with the shared empty-data text.
        filmLikeAdapter.setEmptyView(emptyView)

        binding.refreshLayout.setOnRefreshListener(FilmLikeListener(this))
        binding.refreshLayout.setOnLoadMoreListener(FilmLikeListener(this))
        // Ids 0, 4, 5 and 6 select the back, edit toggle, select-all and delete branches of
        // FilmLikeCallback.
        setThrottledClickFlow(FilmLikeCallback(this,0), binding.title.llBack)// 返回按钮
        setThrottledClickFlow(FilmLikeCallback(this,4), binding.title.llChange)//编辑按钮
        setThrottledClickFlow(FilmLikeCallback(this,5), binding.llSelectClick)//全选点击
        setThrottledClickFlow(FilmLikeCallback(this,6), binding.tvDelete)//tvDelete删除点击

        filmLikeAdapter.setThrottledLongClick(FilmLikeListener(this))
        VipFilmHelper.instance.addObserverLife(this, "FilmLikeActivity")

        // Ids 7 to 10, 1, 2 and 3 pair each LiveData with the branch that casts its value to the
        // matching type. Id 11 has no branch of its own and falls to the else branch, which reads
        // the state map.
        viewModel.selectMode.observe(this, FilmLikeCallback(this,7))

        viewModel.itemsLiveData.observe(this,FilmLikeCallback(this,8))
        viewModel.hasSelection.observe(this,FilmLikeCallback(this,9))
        viewModel.allSelected.observe(this,FilmLikeCallback(this,10))

        viewModel.stateLiveData.observe(this, FilmLikeCallback(this,11))
        viewModel.loadMoreData.observe(this,FilmLikeCallback(this,1))

        viewModel.pendingState.observe(this,FilmLikeCallback(this,2))
        binding.refreshLayout.setEnableAutoLoadMore(true)
        viewModel.noMoreData.observe(this,FilmLikeCallback(this,3))

        // Called last, after every observer and listener above is in place.
        viewModel.loadList()
    }
}
