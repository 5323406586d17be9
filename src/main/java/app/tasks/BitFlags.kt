/*
 * Wraps an int bitmask and answers mask queries on it. It also acts as a read-only property
 * delegate that looks up its flags value in the owner's arrayMap. As a version source, its local
 * version is the flags value and its remote version is always 0.
 */
package app.tasks

import android.content.Context
import app.modules.VersionSource
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class BitFlags(val flags: Int) : ReadOnlyProperty<Any, Any?>, VersionSource {
    override fun getRemoteVersion(context: Context, s: String, z: Boolean): Int {
        return 0
    }

    /**
     * True only when every bit of mask is set in flags, so testFlag(0) is always true.
     */
    fun testFlag(mask: Int): Boolean {
        return flags and mask == mask
    }

    fun isModeOn(): Boolean {
        // True when bit 64 is set, or when bit 32 is set without 64 or 128; flags 160 (32 plus
        // 128) gives false.
        if (testFlag(32) && !testFlag(64) && !testFlag(128) || testFlag(64)) {
            return true
        }
        return false
    }

    fun isAnyModeOn(): Boolean {
        return isModeOn() || testFlag(128)
    }

    override fun getValue(thisRef: Any, property: KProperty<*>): Any? {
        val owner = thisRef as kotlin.reflect.jvm.internal.impl.util.ArrayMapComponentOwner
        return owner.arrayMap.get(flags)
    }

    override fun getLocalVersion(context: Context, s: String): Int {
        return flags
    }
}
