/*
 * Builds an item-click listener for the detail screen's channel lists that opens the tapped
 * channel through the view model.
 */
package com.nornelix.daqiandy.ui.livetvdetail

import com.nornelix.daqiandy.bean.Channel
import com.chad.library.adapter.base.listener.OnItemClickListener

internal fun LiveTvVideoDetailActivity.liveTvChannelClickListener(entry: Int) =
    OnItemClickListener { _, _, position ->
        with(viewModel) {
            when (entry) {
                // Entry 0 reads the news list and any other entry reads the popular list; the item
                // at the tapped position must be a Channel or the cast throws.
                0 -> {
                    openChannel(
                        this@liveTvChannelClickListener,
                        newsAdapter.data[position] as Channel
                    )
                }
                else -> {
                    openChannel(
                        this@liveTvChannelClickListener,
                        popularAdapter.data[position] as Channel
                    )
                }
            }
        }
    }
