/*
 * Holds one live TV category: its channels, ad display settings, and optional cricket and soccer
 * match lists. getChannelList rebuilds the channels field from stored watch-history rows.
 * toSearchData then turns the current channels into search rows, each tagged with this category's
 * name, a favourite flag and the search text. Both methods use the shared mutable channels field,
 * so toSearchData reflects whatever was last assigned there.
 */
package com.nornelix.daqiandy.bean

import app.logging2.AppHelper
import com.nornelix.daqiandy.room.entity.LiveTvHistoryEntity

data class LiveTvCategory(
    var channels: List<Channel>?,
    var id: Long?,
    var name: String?,
    var isExitAds: Boolean? = false,
    var ownerAds: BannerBean? = null,
    var adsPlacementID: String? = null,
    var adsShow: Boolean? = null,
    var adsHeight: Int? = null,
    var adsWidth: Int? = null,
    var parentalControl: Boolean? = null,
    var cricketHotMatchBeans: List<CricketHotMatchBean>? = null,
    var soccerMatchBeans: List<ScheduleBean>? = null
){

    companion object {
        const val TYPE_WATCH_HISTORY_ID:Long = 1001L
        const val TYPE_WATCH_ID:Long = 100L
        const val TYPE_ATTENTION_ID:Long = 1002L  //关注
        const val TYPE_CRICKET_ID:Long = 10003L
        const val TYPE_SOCCER_ID:Long = 10004L
    }


    /**
     * Returns nothing. It maps each history row's cover image, id, name, category id and parental
     * flag into a Channel, keeping the query's order.
     */
    fun getChannelList(queryList: List<LiveTvHistoryEntity>) {
        val list = mutableListOf<Channel>()
        for (liveTvHistoryEntity in queryList) {
            list.add(
                Channel(
                    liveTvHistoryEntity.coverImage,
                    liveTvHistoryEntity.id,
                    liveTvHistoryEntity.name,
                    liveTvHistoryEntity.categoryId,
                    liveTvHistoryEntity.parentalControl,
                )
            )
        }


        // Replaces any previous channels outright; an empty query gives an empty list, not null.
        channels = list

    }
    fun toSearchData( channelListAttention:  List<Channel>? = null,searchStr:String? = null): List<LiveTvChannelSearch>? {

        val list = mutableListOf<LiveTvChannelSearch>()

        AppHelper.logInfoTagged("channel===search===444===channelListAttention==$channelListAttention==searchStr==$searchStr")
        channels?.let {
            for (channel in it){

                val favoritesList = channelListAttention?.filter { channel.id == it.id }

                // A channel is marked favourite when any attention channel shares its id; a null
                // attention list gives false. For example, attention ids [3, 7] mark channel 7
                // true.
                val favCate = !favoritesList.isNullOrEmpty()
                list.add(
                    LiveTvChannelSearch(
                        channel.coverImage,
                        channel.id,
                        channel.name,
                        channel.categoryId,
                        channel.parentalControl,
                        this.name,
                        favCate,
                        searchStr
                    )
                )
            }

        }

        // Never null: if channels is null, an empty list is returned.
        return list
    }
}
