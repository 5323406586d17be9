/*
 * Looks up values in a two-level ConcurrentHashMap, first by schema descriptor and then by cache
 * key, returning null when either level has no entry; kind 1 passes capacity 16, and other kinds
 * use the default constructor.
 */
package app.gatekeeper

import app.cache.CacheKey
import app.schema.SchemaDescriptor
import java.util.concurrent.ConcurrentHashMap

class DescriptorCache(kind: Int) {
    @JvmField
    val map: ConcurrentHashMap<SchemaDescriptor, MutableMap<CacheKey?, Any>>

    init {
        when (kind) {
            1 -> {
                map = ConcurrentHashMap(16)
            }
            else -> {
                map = ConcurrentHashMap()
            }
        }
    }
    fun get(
        descriptor: SchemaDescriptor,
        key: CacheKey?
    ): Any? {
        val obj = map.get(descriptor)
        if (obj == null) {
            return null
        } else {
            return obj.get(key) ?: null
        }
    }
}
