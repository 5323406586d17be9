/*
 * Holds a kind, an optional version, tags, aliases, extras and label, and a level; toString shows
 * only kind and version.
 */
package metadata

import versioning.VersionInfo

class BuildVersion(@JvmField val kind:ContentRowAdapter,@JvmField val version:VersionInfo?,@JvmField val tags:Array<String>?,@JvmField val aliases:Array<String>?,@JvmField val extras:Array<String>?,@JvmField val label:String?,@JvmField val level:Int) {
    override fun toString(): String {
        return "$kind version=$version"
    }
}
