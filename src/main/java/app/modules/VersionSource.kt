package app.modules

import android.content.Context

/** Tells the local and the remote version of a loadable module. */
interface VersionSource {
    fun getLocalVersion(context: Context, s: String): Int

    fun getRemoteVersion(context: Context, s: String, z: Boolean): Int
}
