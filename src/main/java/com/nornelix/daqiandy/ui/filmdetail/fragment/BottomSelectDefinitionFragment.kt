/*
 * Shows a bottom sheet that lists the given video entries vertically. show stores the entries and
 * the listener, then shows the sheet under a fixed tag. initData builds the list adapter from the
 * stored entries. Long clicks on rows go through CoreUtils with a DelegatingListener tied to this
 * sheet and the value 25.
 */
package com.nornelix.daqiandy.ui.filmdetail.fragment

import app.adapter.VideoResolutionAdapter
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.FragmentBottomSelectDefinitionBinding
import com.nornelix.base.view.BaseBootSheetDialogFragment
import com.hugewaves.vidiwave.R
import app.dispatch.DelegatingListener
import com.chad.library.adapter.base.listener.OnItemClickListener as ItemClickListener
import app.common.CoreUtils

class BottomSelectDefinitionFragment :
    BaseBootSheetDialogFragment<FragmentBottomSelectDefinitionBinding>() {
    lateinit var videos: ArrayList<Any>
    var listener: ItemClickListener? = null
    fun show(
        fragmentManager: FragmentManager,
        videos: ArrayList<Any>,
        listener: ItemClickListener?
    ) {
        // videos is lateinit, and initData reads it, so it must be assigned before super.show; a
        // sheet shown any other way throws UninitializedPropertyAccessException when initData
        // reads it.
        this.videos = videos
        this.listener = listener
        super.show(fragmentManager, "BottomSelectDefinitionFragment")
    }

    override fun initData() {
        val adapter = VideoResolutionAdapter(R.layout.rlv_bottom_flim_download_item, videos)
        binding.rlvDownload.adapter = adapter
        binding.rlvDownload.layoutManager = LinearLayoutManager(activity)
        CoreUtils.setThrottledLongClick(adapter, DelegatingListener(this, 25))
    }
}
