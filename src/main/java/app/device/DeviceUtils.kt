/*
 * Collects device helpers behind one Kotlin object whose @JvmStatic methods Java callers can reach
 * as static calls. Several compute screen sizes in pixels: getUsableScreenHeight takes the real
 * display height and subtracts getStatusBarHeight and, when hasNavigationBar finds a visible
 * navigation bar, the navigation bar height. dpToPx supplies the fallback status bar height.
 * snapshotDirectory opens every regular file in a folder first and only then passes each to
 * copyToFile, so each file's size is fixed before any copying. detectOsType probes build
 * properties through getSystemProperty and caches one code in shared preferences, and the public
 * mutable fields are global state shared by every caller.
 */
package app.device

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Point
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import compat.ColorCompat
import app.dispatch2.AppUtils
import app.statusbar.OsType
import statusbar.StatusBarUtil
import app.support2.AppUtils as FailureHandler
import app.support2.OpenedSource
import com.nornelix.base.base.BaseActivity
import com.nornelix.daqiandy.ui.homepage.option.CategoryOptionFragment
import com.nornelix.daqiandy.ui.wifidirect.WifiDirectTransferService
import com.nornelix.daqiandy.utils.WifiDirectHelper
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.BufferedReader
import java.io.EOFException
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStreamReader
import java.util.Locale

object DeviceUtils {
    @JvmField
    @Volatile
    var enabled = true
    @JvmField
    var defaultLimit = 50
    @JvmField
    var pageSize = 10
    @JvmField
    var batchSize = 10
    @JvmField
    var queueSize = 10
    @JvmField
    var debugMode = false
    @JvmField
    var version = 1
    @JvmField
    var bufferSize = 8192
    @JvmField
    var isPending = false
    @JvmField
    var logEnabled = true

    /**
     * Looks up the framework dimen in system resources and returns its pixel size, rescaled when
     * the app's own resources report a larger value; if the id is missing or the result is 0, it
     * falls back to 26 dp converted with dpToPx.
     */
    @JvmStatic
    fun getStatusBarHeight(context: Context): Int {
        val resources: Resources = Resources.getSystem()
        val resourceId: Int = resources.getIdentifier("status_bar_height", "dimen", "android")
        var height = 0
        if (resourceId > 0) {
            try {
                val dimensionPixelSize: Int = context.getResources().getDimensionPixelSize(resourceId)
                height = resources.getDimensionPixelSize(resourceId)
                // The app's value is larger only when the app's density differs from the system's.
                // It is converted back to system density: 84 px with app density 3.0 and system
                // density 2.25 gives 84 * 2.25 / 3.0 = 63.0, rounded to 63.
                if (height < dimensionPixelSize) {
                    val myDensity: Float = context.getResources().getDisplayMetrics().density
                    val sysDensity: Float = resources.getDisplayMetrics().density
                    val scaled: Float = dimensionPixelSize * sysDensity / myDensity
                    // round half away from zero
                    height = (if (scaled >= 0f) scaled + 0.5f else scaled - 0.5f).toInt()
                }
            } catch (e: Exception) {
                val systemUiHeightId: Int =
                    Resources.getSystem().getIdentifier("status_bar_height", "dimen", "android")
                height = Resources.getSystem().getDimensionPixelSize(systemUiHeightId)
            }
        }
        // A height of 0 means no positive resource id was found or the dimen resolved to 0.
        return if (height == 0) {
            dpToPx(context, 26F)
        } else height
    }

    /**
     * Returns false for any Context that is not an Activity. It scans the decor view's direct
     * children for a visible view whose resource entry name is navigationBarBackground. Only if
     * one is found does it check whether the bar is actually hidden.
     */
    @JvmStatic
    fun hasNavigationBar(context: Context?): Boolean {
        if (context !is Activity) {
            return false
        }
        val activity: Activity = context
        val decorView: ViewGroup =
            activity.getWindow().decorView as ViewGroup
        var result = false
        for (i in 0 until decorView.childCount) {
            val child: View = decorView.getChildAt(i)
            val id: Int = child.getId()
            if (id != View.NO_ID) {
                var resourceName = ""
                try {
                    // Views with ids from outside this package's resources can throw here. The
                    // name then stays empty, so that child simply does not match.
                    resourceName = activity.getResources().getResourceEntryName(id)
                } catch (ignored: Exception) {
                }
                if ("navigationBarBackground" == resourceName && child.getVisibility() == View.VISIBLE) {
                    result = true
                    break
                }
            }
        }
        if (result) {
            var brand = "unknown"
            try {
                val str: String = Build.BRAND
                if (!TextUtils.isEmpty(str)) {
                    brand = str.lowercase(Locale.getDefault())
                }
            } catch (th: Throwable) {
            }
            var manufacturer = "unknown"
            try {
                val str2: String = Build.MANUFACTURER
                if (!TextUtils.isEmpty(str2)) {
                    manufacturer = str2.lowercase(Locale.getDefault())
                }
            } catch (th2: Throwable) {
            }
            // For devices whose lowercased brand or manufacturer contains the first entry of
            // StatusBarUtil.brands, and only below API 29, a global setting decides the result: 0
            // means shown. If the setting is missing, the exception is swallowed and the flag
            // check below is used instead.
            if ((brand.contains(StatusBarUtil.brands[0]) ||
                        manufacturer.contains(StatusBarUtil.brands[0])) &&
                Build.VERSION.SDK_INT < 29
            ) {
                try {
                    return Settings.Global.getInt(
                        activity.getContentResolver(),
                        "navigationbar_hide_bar_enabled"
                    ) == 0
                } catch (ignored2: Exception) {
                }
            }
            // 2 is View.SYSTEM_UI_FLAG_HIDE_NAVIGATION, so the bar counts as present only while
            // that flag is clear.
            result = (decorView.systemUiVisibility and 2) == 0
        }
        return result
    }

    /**
     * Builds the fragment with its position, category id and collected flag in its arguments
     * Bundle, under keys that code reading the arguments must use unchanged.
     */
    @JvmStatic
    fun newInstance(position: Int, categoryId: Long, isCollected: Boolean): CategoryOptionFragment {
        val fragment: CategoryOptionFragment = CategoryOptionFragment()
        val args: Bundle = Bundle()
        args.putLong("category_id", categoryId)
        args.putInt("adapter_position", position)
        args.putBoolean("is_collected", isCollected)
        fragment.setArguments(args)
        return fragment
    }

    /**
     * Uses the application context so the helper singleton does not hold an Activity. The !!
     * throws if getInstance returns null. An active transfer is marked canceled before running is
     * cleared and the helper disconnects. The CANCEL intent is sent to the service in every case,
     * even when no transfer was running.
     */
    @JvmStatic
    fun cancelWifiDirectTransfer(context: Context) {
        val applicationContext: Context = context.getApplicationContext()
        val helper: WifiDirectHelper = WifiDirectHelper.getInstance(applicationContext)!!
        if (helper.running) {
            helper.canceled = true
            helper.running = false
            helper.disconnect()
        }
        val intent: Intent = Intent(context, WifiDirectTransferService::class.java)
        intent.setAction("com.nornelix.daqiandy.wifidirect.CANCEL")
        ColorCompat.startForegroundService(context, intent)
    }

    /**
     * Copies exactly snapshot.length bytes, no more. Bytes appended to the source after it was
     * opened are ignored. Each read is capped at the buffer size, so 20000 bytes are read as 8192,
     * 8192 and 3616. A length of 0 just creates or truncates an empty destination file.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun copyToFile(snapshot: OpenedSource, destFile: File): Unit {
        var remaining: Long = snapshot.length
        val bufferSize: Int = 8192
        val buffer = ByteArray(8192)
        BufferedInputStream(snapshot.input).use({ inputStream ->
            BufferedOutputStream(FileOutputStream(destFile)).use({ outputStream ->
                while (remaining > 0L) {
                    val read = inputStream.read(
                        buffer,
                        0,
                        minOf(bufferSize.toLong(), remaining).toInt()
                    )
                    // -1 before the recorded length is reached means the source shrank, so the
                    // copy fails rather than leaving a short file.
                    if (read == -1) throw EOFException("XLog file changed while creating snapshot")
                    // Both streams are closed by use when the loop ends or throws. Closing the
                    // BufferedInputStream also closes snapshot.input.
                    outputStream.write(buffer, 0, read)
                    remaining -= read.toLong()
                }
            })
        })
    }

    /**
     * Produces a flat copy of the regular files in sourceDir, in name order, and skips
     * subdirectories. A destination file with the same name is overwritten.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun snapshotDirectory(sourceDir: File, destDir: File): Unit {
        if (!sourceDir.isDirectory) throw IllegalArgumentException("XLog directory does not exist")
        // mkdirs returns false when the folder already exists, so only a path that still is not a
        // directory fails.
        if (!destDir.mkdirs() && !destDir.isDirectory) throw IOException("Cannot create snapshot directory")
        val snapshots: MutableList<OpenedSource> = ArrayList()
        try {
            val fileList: Array<File> = sourceDir.listFiles() ?: arrayOf<File>()
            val filteredList = ArrayList<File>()
            for (file in fileList) {
                if (file.isFile) {
                    filteredList.add(file)
                }
            }
            // All files are opened and their sizes are read from the channel before any copying
            // starts. Sorting by name makes the open and copy order repeatable.
            for (file in filteredList.sortedWith(compareBy<File>(File::getName))) {
                val stream = FileInputStream(file)
                val path: String = file.getName()
                val size: Long = stream.getChannel().size()
                snapshots.add(OpenedSource(path, stream, size))
            }
        } catch (e: Throwable) {
            for (snapshot: OpenedSource in snapshots) {
                try {
                    snapshot.input.close()
                } catch (e2: Throwable) {
                    FailureHandler.wrapFailure(e2)
                }
            }
            throw e
        }
        try {
            // The first copy that throws stops the remaining copies. The finally block still
            // closes every opened stream.
            for (snapshot: OpenedSource in snapshots) {
                copyToFile(
                    snapshot,
                    File(destDir, snapshot.name)
                )
            }
        } finally {
            for (snapshot: OpenedSource in snapshots) {
                try {
                    snapshot.input.close()
                } catch (e2: Throwable) {
                    FailureHandler.wrapFailure(e2)
                }
            }
        }
    }

    /**
     * Adds 0.5 before truncating, which rounds to nearest for non-negative values: 26 dp at
     * density 2.75 gives 71.5 + 0.5 = 72.
     */
    @JvmStatic
    fun dpToPx(context: Context, dp: Float): Int {
        val scale: Float = context.getApplicationContext().getResources()
            .getDisplayMetrics().density
        return (dp * scale + 0.5f).toInt()
    }

    /**
     * Identity is checked first, so two nulls are equal, and null is never equal to a non-null
     * value.
     */
    @JvmStatic
    fun safeEquals(other: Any?, `object`: Any?): Boolean {
        return other === `object` || other != null && other.equals(`object`)
    }

    /**
     * Runs getprop and returns only the first line of its output. It returns null on IOException,
     * and readLine also yields null if nothing is printed.
     */
    @JvmStatic
    fun getSystemProperty(propName: String): String? {
        val line: String?
        var reader: BufferedReader? = null
        return try {
            val process: Process = Runtime.getRuntime().exec("getprop $propName")
            reader = BufferedReader(InputStreamReader(process.inputStream), 1024)
            line = reader.readLine()
            reader.close()
            line
        } catch (ex: IOException) {
            null
        } finally {
            if (reader != null) {
                try {
                    reader.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * getRealSize includes the area under system bars, so this is the full display height in the
     * current rotation.
     */
    @JvmStatic
    fun getScreenHeight(context: Context): Int {
        val windowManager =
            context.applicationContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val point = Point()
        windowManager.defaultDisplay.getRealSize(point)
        return point.y
    }

    /**
     * Full display width from getRealSize, system bar areas included, in the current rotation.
     */
    @JvmStatic
    fun getScreenWidth(context: Context): Int {
        val windowManager =
            context.applicationContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val point = Point()
        windowManager.defaultDisplay.getRealSize(point)
        return point.x
    }

    /**
     * Detects only when no code is stored yet (-1), so the first result persists across launches;
     * mode 0 is private preferences. Checks run in order and the first match wins. Build.DISPLAY
     * and one property can lead to the same code, and OS_TYPE_OTHER is stored when nothing
     * matches. commit writes synchronously.
     */
    @JvmStatic
    fun detectOsType(context: BaseActivity<*>) {
        val osSp = context.getSharedPreferences("com_github_sample_statusbarutils_os_sp", 0)
        val type = osSp.getInt("os_type", -1)
        if (type == -1) {
            if (Build.DISPLAY.uppercase(Locale.getDefault()).contains("FLYME")) {
                osSp.edit().putInt("os_type", OsType.code(OsType.OS_TYPE_FLYME))
                    .commit()
                return
            }
            if (!TextUtils.isEmpty(getSystemProperty("ro.miui.ui.version.name"))) {
                osSp.edit().putInt("os_type", OsType.code(OsType.OS_TYPE_MIUI))
                    .commit()
                return
            }
            if (!TextUtils.isEmpty(getSystemProperty("ro.build.version.emui"))) {
                osSp.edit().putInt("os_type", OsType.code(OsType.OS_TYPE_EMUI))
                    .commit()
                return
            }
            if (!TextUtils.isEmpty(getSystemProperty("ro.meizu.setupwizard.flyme"))) {
                osSp.edit().putInt("os_type", OsType.code(OsType.OS_TYPE_FLYME))
                    .commit()
                return
            }
            if (!TextUtils.isEmpty(getSystemProperty("ro.build.version.opporom"))) {
                osSp.edit().putInt("os_type", OsType.code(OsType.OS_TYPE_COLOR))
                    .commit()
                return
            }
            if (!TextUtils.isEmpty(getSystemProperty("ro.vivo.os.version"))) {
                osSp.edit().putInt("os_type", OsType.code(OsType.OS_TYPE_FUNTOUCH))
                    .commit()
                return
            }
            osSp.edit().putInt("os_type", OsType.code(OsType.OS_TYPE_OTHER))
                .commit()
        }
    }

    /**
     * Returns the real screen height minus the status bar and, when present, the navigation bar.
     * Example: 2400 - 72 - 126 = 2202.
     */
    @JvmStatic
    fun getUsableScreenHeight(context: Context): Int {
        val height = getScreenHeight(context)
        val occupied: Int
        if (hasNavigationBar(context)) {
            val statusBarHeight = getStatusBarHeight(context)
            // Orientation 1 is Configuration.ORIENTATION_PORTRAIT. Any other value selects the
            // landscape dimen.
            val portrait = context.getResources().getConfiguration().orientation == 1
            var navigationBarHeight = 0
            if (hasNavigationBar(context)) {
                val name = if (portrait) "navigation_bar_height" else "navigation_bar_height_landscape"
                try {
                    val identifier = Resources.getSystem().getIdentifier(name, "dimen", "android")
                    if (identifier > 0) {
                        val ownHeight = context.getResources().getDimensionPixelSize(identifier)
                        val systemHeight = Resources.getSystem().getDimensionPixelSize(identifier)
                        // As in getStatusBarHeight, a larger app-side value is rescaled from app
                        // density to system density. A missing resource leaves the navigation
                        // height at 0.
                        if (systemHeight >= ownHeight) {
                            navigationBarHeight = systemHeight
                        } else {
                            val density = context.getResources().getDisplayMetrics().density
                            val scaled = ownHeight * Resources.getSystem().getDisplayMetrics().density / density
                            navigationBarHeight = (if (scaled >= 0f) scaled + 0.5f else scaled - 0.5f).toInt()
                        }
                    }
                } catch (e: Resources.NotFoundException) {
                }
            }
            occupied = navigationBarHeight + statusBarHeight
        } else {
            occupied = getStatusBarHeight(context)
        }
        return height - occupied
    }
}
