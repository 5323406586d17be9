package cache

import app.dispatch.TitleDecoder

/** The download screens' view of the m3u8 tasks still being joined (held by TitleDecoder). */
object ProxyCacheUtils {

    /** Aria ids of the m3u8 downloads whose pieces are being joined; those can't be paused. */
    val videoCacheTask: MutableSet<Long>
        get() = TitleDecoder.taskIds
}
