/*
 * Names one episode of a video to download, with optional audio language, resolution and entry id.
 */
package com.nornelix.daqiandy.requestBody

/**
 * Not a data class, so two instances are equal only when they are the same object.
 */
class DownloadBody(
    /**
     * 视频ID
     */
    var movieId: Long,
    /**
     * 视频的剧集ID
     */
    var episodeId: Long,
    /**
     * 音频语言
     */
    var audioLanguage: String?,
    /**
     * 下载的视频清晰度
     */
    var videoResolution: Int?,
    /**
     * 埋点时的detailEntryId
     */
    var detailEntryId: String?
)
