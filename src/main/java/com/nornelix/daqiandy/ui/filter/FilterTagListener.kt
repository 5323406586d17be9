/*
 * Handles the top tag bar's events for FilterFragment. A tag change scrolls the content list to
 * the top, hides llTitle, resets lastIndex and forwards the change to the adapter's
 * tagChangeListener. updateTags either refills the bar from a new tag list or clears and hides it.
 */
package com.nornelix.daqiandy.ui.filter

import android.view.View

import app.binding.FragmentFilterBinding

import com.nornelix.daqiandy.bean.SearchConditionTag
import com.nornelix.daqiandy.widgets.SearchFilterListener
import com.nornelix.daqiandy.widgets.WrapContentLinearLayoutManager

import app.logging2.AppHelper

/**
 * FilterFragment 内部辅助类——顶部 Tag 栏事件监听。
 *
 * 标签被移除时隐藏标题栏、将列表滚回顶部，
 * 并通过 FilterAdapter.tagChangeListener 将变更回传。
 *
 * @param layoutManager 用于将内容区列表滚回顶部
 */
class FilterTagListener(
    @JvmField val fragment: FilterFragment,
    @JvmField val layoutManager: WrapContentLinearLayoutManager
) : SearchFilterListener {

    /**
     * Secondary constructor that takes the same two arguments in reverse order and delegates to
     * the primary one.
     */
    constructor(layoutManager: WrapContentLinearLayoutManager, fragment: FilterFragment) : this(fragment, layoutManager)

    override fun onTagSelected(compareTag: SearchConditionTag?, targetLevel: Int?) {
        layoutManager.scrollToPosition(0)
        (fragment.binding as FragmentFilterBinding).apply {
            llTitle.visibility = View.GONE
            // Resetting lastIndex keeps FilterScrollListener's running scroll total in line with
            // the list at position 0.
            fragment.lastIndex = 0
            val currentTagCount = tagLayout.getTags().size
            AppHelper.logInfoTagged("tagLayout adapter out: onTagRemoved===$compareTag===$currentTagCount")
            // With no tags left the listener receives null, and otherwise it receives the tag
            // passed in. The level sent on is always 1, and targetLevel is not used.
            if (currentTagCount < 1) {
                // 没有标签了，回传空标签
                fragment.filterAdapter.tagChangeListener?.onTagSelected(null, 1)
            } else {
                fragment.filterAdapter.tagChangeListener?.onTagSelected(compareTag, 1)
            }
        }
    }

    /**
     * 标签移除后更新 Tag 栏；剩余标签不多于两个且标题栏可见时，改为清空并隐藏标题栏。
     */
    fun updateTags(
        tag: SearchConditionTag?,
        tags: List<SearchConditionTag>
    ) {
        AppHelper.logInfoTagged("tagLayout adapter out: remove===$tag===$tags")
        val tagCount = tags.size
        (fragment.binding as FragmentFilterBinding).apply {
            // For example, two remaining tags with the bar visible clear the bar instead of
            // showing them. With three tags, or with the bar hidden, setTagsData refills it.
            if (tagCount <= 2 && llTitle.visibility == View.VISIBLE) {
                tagLayout.clearTags()
                layoutManager.scrollToPosition(0)
                llTitle.visibility = View.GONE
                // Matches the reset in onTagSelected, so the scroll total starts again from the
                // top.
                fragment.lastIndex = 0
                return
            }
            tagLayout.setTagsData(tags)
        }
    }

    /**
     * Bulk tag changes are ignored.
     */
    override fun onTagsChanged(tags: ArrayList<*>?) {
    }
}
