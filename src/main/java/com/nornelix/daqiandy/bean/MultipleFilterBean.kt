/*
 * Carries one row of a filter screen: itemType says whether it holds the condition lists, the
 * filtered films, or an empty end row, and only the matching list is expected to be filled.
 */
package com.nornelix.daqiandy.bean

import com.chad.library.adapter.base.entity.MultiItemEntity as ContentRowAdapter

class MultipleFilterBean(
    override var itemType: Int
) : ContentRowAdapter {

    var conditionList: List<SearchConditionBean>? = null

    var filmList: List<SearchConditionFilm>? = null

    /**
     * Defaults to false in both constructors unless passed in.
     */
    var isLoad: Boolean = false

    var selectedLanguageLabel: String? = null

    /**
     * Every argument after itemType is optional; the filmFist parameter is stored into filmList.
     */
    constructor(
        itemType: Int,
        conditionList: List<SearchConditionBean>? = null,
        filmFist: List<SearchConditionFilm>? = null,
        isLoad: Boolean = false,
        selectedLanguageLabel: String? = null
    ) : this(itemType) {
        this.conditionList = conditionList
        this.filmList = filmFist
        this.isLoad = isLoad
        this.selectedLanguageLabel = selectedLanguageLabel
    }

    companion object {

        /**
         * 筛选条件
         */
        const val TYPE_FILTER_CONDITION: Int = 0

        /**
         * 筛选之后的影视列表
         */
        const val TYPE_FILTER_CONDITION_FILM: Int = 1

        /**
         * 没有更多内容
         */
        const val TYPE_FILTER_CONDITION_FILM_EMPTY: Int = 2
    }
}
