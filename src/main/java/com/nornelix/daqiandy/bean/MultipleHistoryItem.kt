/*
 * Wraps one WatchHistoryBean as a history-list row, where itemType says whether it is a film, a
 * season description or an episode entry.
 */
package com.nornelix.daqiandy.bean

import com.chad.library.adapter.base.entity.MultiItemEntity as ContentRowAdapter

class MultipleHistoryItem(
    override var itemType: Int
) : ContentRowAdapter {

    companion object {
        /**
         * 电影观看历史 - Episodes: 1, Season: null
         */
        const val TYPE_FILM_HISTORY: Int = 0
        /**
         * 剧集的描述(比如xxx的第一季) - Season: > 1
         */
        const val TYPE_EPISODE_HISTORY_DES: Int = 1
        /**
         * 下面具体的剧集观看历史 - Season: null && Episodes > 1
         */
        const val TYPE_EPISODE_HISTORY: Int = 2
    }

    /**
     * Starts false and is only changed from outside; the secondary constructor leaves it
     * untouched.
     */
    var selectState: Boolean = false
    var historyItem: WatchHistoryBean? = null

    constructor(itemType: Int, historyItem: WatchHistoryBean) : this(itemType) {
        this.historyItem = historyItem
    }

}
