/*
 * Converts an episode's subtitle and track lists into TrackBean lists, all in the constructor.
 * Entries missing any field a TrackBean needs are skipped. A list stays null when the episode's
 * list is null. It becomes empty, not null, when the episode's list exists but every entry is
 * skipped.
 */
package com.nornelix.daqiandy.bean

// 这个类用于转换线路音频和字幕的数据
class TracksTree(bean: MovieResult.EpisodeBean) {

    /**
     * Null means the episode had no subtitle list; duplicate languageIds are kept as they come.
     */
    var subtitles: MutableList<TrackBean>? = null
    var tracks: MutableList<TrackBean>? = null

    init {
        if (bean.subtitles != null) {
            subtitles = arrayListOf()
            for (subtitle in bean.subtitles!!) {
                // Subtitles lacking languageId, title or url are dropped. isDefault is always
                // false here, and a null isSelected counts as unselected.
                if (subtitle.languageId != null && subtitle.title != null && subtitle.url != null) {
                    subtitles!!.add(
                        TrackBean(
                            id = subtitle.languageId!!, name = subtitle.title!!, isDefault = false,
                            isSelected = subtitle.isSelected == true,
                            value = subtitle.url!!, obj = subtitle, isAI = subtitle.isAI
                        )
                    )
                }
            }
        }
        if (bean.tracks != null) {
            tracks = arrayListOf()
            for (track in bean.tracks!!) {
                // Tracks need abbreviate, which becomes value, plus languageId and languageName. A
                // null isDefault or isSelected becomes false.
                if (track.abbreviate != null && track.languageId != null && track.languageName != null) {
                    tracks!!.add(
                        TrackBean(
                            id = track.languageId!!, name = track.languageName!!,
                            isDefault = track.isDefault == true, isSelected = track.isSelected == true,
                            value = track.abbreviate!!, obj = track, existIndividualVideo = track.existIndividualVideo,
                            subtitles = track.subtitles
                        )
                    )
                }
            }
        }
    }
}
