/*
 * Wraps a FilmEntity as a row of a multi-type download list, where itemType picks among film,
 * episode, description and ranking rows. The two-argument constructor sets only the entity; the
 * five-argument one also fills the size fields and language.
 */
package com.nornelix.daqiandy.bean

import com.nornelix.daqiandy.room.entity.FilmEntity
import com.chad.library.adapter.base.entity.MultiItemEntity as ContentRowAdapter

class MultipleDownloadItem(
    override var itemType: Int
) : ContentRowAdapter {

    companion object {
        /**
         * 影视下载中(TV)
         */
        const val TYPE_FILM_DOWNLOADING: Int = 0

        /**
         * 影视下载完成(TV)
         */
        const val TYPE_FILM_FINISH: Int = 1

        /**
         * 下载中的剧集
         */
        const val TYPE_EPISODE_DOWNLOADING: Int = 2

        /**
         * 下载完成的剧集
         */
        const val TYPE_EPISODE_FINISH: Int = 3

        /**
         * 剧集的描述(比如xxx的第一季) + 剧集章节
         */
        const val TYPE_EPISODE_DES: Int = 4

        /**
         * 视频下载排行
         */
        const val TYPE_VIEW_DOWNLOAD_RANKING: Int = 5
    }

    /**
     * Starts false for every new row and is only changed from outside.
     */
    var selectState: Boolean = false
    var filmEntity: FilmEntity? = null
    /**
     * totalSiz is an Int and localTotalSiz a Long; both stay 0 unless the five-argument
     * constructor sets them.
     */
    var totalSiz: Int = 0
    var localTotalSiz: Long = 0

    var episodeItemLanguage: String? = null

    constructor(itemType: Int, data: FilmEntity) : this(itemType) {
        this.filmEntity = data
    }

    /**
     * episodeItemLanguage defaults to null when omitted.
     */
    constructor(
        itemType: Int,
        data: FilmEntity,
        size: Int,
        localTotalSiz: Long,
        episodeItemLanguage: String? = null,
    ) : this(itemType) {
        this.filmEntity = data
        this.totalSiz = size
        this.localTotalSiz = localTotalSiz
        this.episodeItemLanguage = episodeItemLanguage
    }

}
