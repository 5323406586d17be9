package storage

import android.content.Context
import java.io.File

/** Where the games' packages are unpacked: one folder per game under the app's files. */
object AppNavigator {
    /** The game's folder, without a trailing separator. */
    fun getGameDir(context: Context, folderName: String): String = File(File(context.filesDir, "games"), folderName).absolutePath

    /** A folder below the games' folder, ending in a separator so that a file name can follow. */
    fun getStoragePath(context: Context, path: String): String = getGameDir(context, path) + File.separator
}
