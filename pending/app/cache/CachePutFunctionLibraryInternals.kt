package app.cache

// Outside libraries' internals, whole: the blob cache's put step (see
// image/codec/BitmapCodecLibraryInternals). Nothing in the app calls it. This file stays out of the
// build.

import kotlin.jvm.functions.Function3
import kotlin.Unit

object CachePutFunction : Function3<String, ContentRowAdapter, ContentRowAdapter?, Unit> {

    /**
     * The third argument is ignored; only the key and the new value are stored.
     */
    override fun invoke(p1: String, p2: ContentRowAdapter, p3: ContentRowAdapter?) {
        CacheHolder.cache.put(p1, p2)
    }
}
