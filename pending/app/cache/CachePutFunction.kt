package app.cache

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
