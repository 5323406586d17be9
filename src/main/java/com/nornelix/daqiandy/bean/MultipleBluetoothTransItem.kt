/*
 * Wraps a FilmEntity as a transfer-list row whose itemType marks its transfer state.
 */
package com.nornelix.daqiandy.bean

import com.nornelix.daqiandy.room.entity.FilmEntity
import com.chad.library.adapter.base.entity.MultiItemEntity as ContentRowAdapter

class MultipleBluetoothTransItem(
    override var itemType: Int
) : ContentRowAdapter {

    /**
     * Values do not follow state order: default is 0, finished 1, transmitting 2, failure 4, so
     * compare with the constants and not by size.
     */
    companion object {
        /**
         * 传输中
         */
        const val TYPE_FILM_TRANSMITTING: Int = 2

        /**
         * 传输完成
         */
        const val TYPE_FILM_TRANSFER_FINISH: Int = 1

        /**
         * 传输失败
         */
        const val TYPE_FILM_TRANSFER_FAILURE: Int = 4

        /**
         * 默认
         */
        const val TYPE_FILM_TRANSFER_DEFAULT: Int = 0
    }

    var filmEntity: FilmEntity? = null

    /**
     * Only this constructor sets filmEntity; the primary one leaves it null.
     */
    constructor(itemType: Int, data: FilmEntity) : this(itemType) {
        this.filmEntity = data
    }

}
