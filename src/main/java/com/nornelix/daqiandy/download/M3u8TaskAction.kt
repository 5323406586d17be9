/*
 * Stops or resumes the Aria m3u8 task recorded in a FilmEntity, and invoke takes the download
 * receiver as p1. Each call reloads the task from the entity's m3U8TaskId, which must be set and
 * goes through toLong. It then applies the stored URL and VOD options and skips permission checks
 * before acting.
 */
package com.nornelix.daqiandy.download

import com.arialyy.aria.core.download.DownloadReceiver
import com.arialyy.aria.core.download.m3u8.M3U8VodOption
import com.nornelix.daqiandy.room.entity.FilmEntity

class M3u8TaskAction : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        val receiver = p1 as DownloadReceiver
        when (this.kind) {
            0 -> {
                // Kind 0 stops the task, while kind 1 and every other kind resume it.
                receiver.load(entity.m3U8TaskId!!.toLong()).updateUrl(url)
                    .m3u8VodOption(vodOption).ignoreCheckPermissions()
                    .stop()
                return Unit

            }

            1 -> {
                receiver.load(entity.m3U8TaskId!!.toLong()).updateUrl(url)
                    .m3u8VodOption(vodOption).ignoreCheckPermissions()
                    .resume()
                return Unit

            }

            else -> {
                receiver.load(entity.m3U8TaskId!!.toLong()).updateUrl(url)
                    .m3u8VodOption(vodOption).ignoreCheckPermissions()
                    .resume()
                return Unit

            }
        }
    }

    val entity: FilmEntity
    val url: String
    val vodOption: M3U8VodOption
    val kind: Int

    constructor(entity: FilmEntity, url: String, vodOption: M3U8VodOption, kind: Int) {
        this.kind = kind
        this.entity = entity
        this.url = url
        this.vodOption = vodOption
    }
}
