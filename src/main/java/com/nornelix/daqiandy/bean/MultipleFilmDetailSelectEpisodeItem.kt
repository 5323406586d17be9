/*
 * Acts as a titled parent node whose children are the given list; title stays empty unless the
 * secondary constructor sets it.
 */
package com.nornelix.daqiandy.bean

import com.chad.library.adapter.base.entity.node.BaseNode as BannerListTypeToken

class MultipleFilmDetailSelectEpisodeItem(
    override val childNode: MutableList<BannerListTypeToken>?
) : BannerListTypeToken() {

    var title: String = ""

    constructor(title: String, childData: MutableList<BannerListTypeToken>?) : this(childData) {
        this.title = title
    }
}
