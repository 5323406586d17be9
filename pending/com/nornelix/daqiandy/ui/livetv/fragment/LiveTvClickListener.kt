package com.nornelix.daqiandy.ui.livetv.fragment

import android.content.Context
import android.view.View
import app.analytics.EventTracker
import com.nornelix.daqiandy.bean.LiveTvCategory
import navigation.ChannelNavigator

class LiveTvClickListener(val fragment: LiveTvFragment) :
    ho.e_2,
    ho.d_2,
    p9.a_2 {

    override fun a(adapter: l9.k<*, *>, view: View, position: Int) {
        val viewModel = fragment.viewModel
        val context: Context = fragment.requireContext()
        val category = fragment.liveTvAdapter.b[position] as LiveTvCategory
        val id = category.id
        if (id != null) {
            // Navigation needs a non-null id; a null name is passed as an empty string.
            ChannelNavigator.startChannel(context, category.name ?: "", id.toLong())
        }
        val name = category.name
        if (name != null) {
            // The event is reported whenever the name is non-null, even if the id is null.
            EventTracker.trackLiveTvClick(2, name)
        }
    }

    override fun c(refreshLayout: eo.d_2) {
        val viewModel = fragment.viewModel
        val context: Context = fragment.requireContext()
        viewModel.reload(context)
    }

    /**
     * isRefresh is cleared and page is advanced before the request, so it fetches the next page.
     */
    override fun d(refreshLayout: eo.d_2) {
        val viewModel = fragment.viewModel
        val context: Context = fragment.requireContext()
        viewModel.isRefresh = false
        viewModel.page++
        viewModel.request(viewModel.categoryId, context)
    }
}
