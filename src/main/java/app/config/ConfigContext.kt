/*
 * Supplies the file-size and backup-name callbacks and a few unrelated helpers: resetting a
 * home-page exposure counter, creating the shared DataPlatformManager on first use, and reading
 * package signatures. The helpers work on outside state rather than on fields, so they can be
 * called in any order.
 */
package app.config

import android.content.pm.PackageManager
import android.content.pm.Signature
import app.backup.BackupNamer
import app.files.FileSizeFilter
import app.logging2.AppHelper
import app.report.EventReporter
import util.HashUtils
import com.nornelix.daqiandy.app.AppContextHelper
import com.nornelix.daqiandy.dataplatform.DataPlatformManager
import com.nornelix.daqiandy.ui.homepage.HomePageFragment
import java.io.File

open class ConfigContext(@JvmField val kind: Int) : FileSizeFilter, BackupNamer {

    /**
     * Builds an instance with kind 16 and ignores the fragment.
     */
    constructor(fragment: HomePageFragment?) : this(16)

    override fun backupName(index: Int, name: String): String {
        return HashUtils.join(index, name, ".bak.")
    }

    override fun isOversized(file: File): Boolean {
        // True only for files larger than 5,242,880 bytes (5 MiB); a missing file reports length
        // 0, so it never counts as oversized.
        return file.length() > 5242880L
    }

    override fun toString(): String {
        return when (kind) {
            23 -> "NULL_VALUE"
            else -> super.toString()
        }
    }

    fun resetExposure(id: Long, groupId: Long) {
        EventReporter.report(7, id.toString(), null, null, groupId, 12)
        val sharedPreferences = AppContextHelper.getContext()
            .getSharedPreferences("home_film_exposure_sp", 0)
        // The key joins both ids with an underscore, so id 42 and groupId 7 give "42_7"; apply()
        // writes the zero asynchronously.
        val key = id.toString() + "_" + groupId
        val editor = sharedPreferences.edit()
        editor.putInt(key, 0)
        editor.apply()
        AppHelper.logInfoTagged("Exposure===reset key:$key")
    }

    fun getDataPlatformManager(): DataPlatformManager {
        val current = DataPlatformManager.instance
        if (current == null) {
            // Reads the instance again under the class lock, so two threads that both saw null
            // create only one manager.
            return synchronized(ConfigContext::class.java) {
                var created = DataPlatformManager.instance
                if (created == null) {
                    created = DataPlatformManager()
                    DataPlatformManager.instance = created
                }
                created
            }
        }
        return current
    }

    @Throws(PackageManager.NameNotFoundException::class)
    fun getSignatures(manager: PackageManager, packageName: String): Array<Signature>? {
        // Flag 64 is GET_SIGNATURES, which fills in signatures; an unknown package throws
        // NameNotFoundException.
        return manager.getPackageInfo(packageName, 64).signatures
    }
}
