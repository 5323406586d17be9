/*
 * Groups static helpers in the companion of an abstract class. The helpers cover package-info
 * lookups, manifest meta-data reads with cached channel strings, custom-layout toasts, drawable
 * tinting and layering, color blending, RecyclerView scroll measurements, moving WorkManager
 * database files, a container-class lookup over Kotlin reflection metadata, and a WebP header
 * sniffer. Most helpers are independent and take a Context on each call. The shared state is the
 * two cached channel strings and the two last-shown toasts, and each call replaces them.
 * getWebpType marks the stream, hands it to readWebpType, then resets it, so callers can read the
 * stream again from the start.
 */
package app.support2

import com.nornelix.base.BaseApplication
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.database.SQLException
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.ColorStateListDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.FloatRange
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.sqlite.SQLiteConnection
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream

import app.logging2.AppHelper

import com.nornelix.daqiandy.app.DqApplication
import com.nornelix.daqiandy.ui.ads.AdsConfigHelper
import com.nornelix.daqiandy.ui.charactertopic.StringUtil
import com.hugewaves.vidiwave.R

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf
import kotlin.reflect.jvm.internal.impl.metadata.jvm.deserialization.JvmMetadataVersion
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.ClassContainer
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.PackageContainer
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.DeclarationContainer

import java.io.File
import java.io.IOException
import java.io.InputStream
import java.lang.reflect.InvocationTargetException

/**
 * Subclasses implement both callbacks, but only onCodeChanged is reached from this class, through
 * postCallback.
 */
abstract class AppUtils {

    /**
     * Builds a new main-looper Handler on each call and posts to it, so onCodeChanged runs later
     * on the main thread even when called from that thread; code is passed through without any
     * check.
     */
    fun postCallback(code: Int) {
        Handler(Looper.getMainLooper()).post { onCodeChanged(code) }
    }

    abstract fun onCodeChanged(code: Int)
    abstract fun onTypefaceChanged(typeface: Typeface)
    companion object {
        // Returns 0 when the package lookup throws. As a companion member, @Synchronized locks the
        // companion object, which the other @Synchronized getters here share.
        @Synchronized
        fun getVersionCode(context: Context): Int {
            var code = 0
            try {
                val pm = context.packageManager
                val packageInfo = pm.getPackageInfo(context.packageName, 0)
                code = packageInfo.versionCode
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return code
        }

        // Returns null when the lookup throws or the package has no versionName.
        @Synchronized
        fun getVersionName(context: Context): String? {
            var name: String? = null
            try {
                val pm = context.packageManager
                val packageInfo = pm.getPackageInfo(context.packageName, 0)
                name = packageInfo.versionName
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return name
        }

        // Resolves the label resource id as a string. When the label is a literal and labelRes is
        // 0, getString throws; that exception is caught and the method returns null, as it does
        // when applicationInfo is null.
        @Synchronized
        fun getAppName(context: Context): String? {
            var appName: String? = null
            try {
                val pm = context.packageManager
                val packageInfo = pm.getPackageInfo(context.packageName, 0)
                appName = context.resources.getString(packageInfo.applicationInfo!!.labelRes)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return appName
        }

        // Falls back to context.packageName when the lookup throws, so the result is never null.
        @Synchronized
        fun getPackageName(context: Context): String {
            var appName: String? = null
            try {
                val pm = context.packageManager
                val packageInfo = pm.getPackageInfo(context.packageName, 0)
                appName = packageInfo.packageName
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return appName ?: context.packageName
        }

        /**
         * 是否有服务在运行
         *
         * @param className 要判断的服务完整类名
         */
        fun isServiceRunning(context: Context, className: String?): Boolean {
            // Scans at most 30 running services, the cap passed to getRunningServices, and matches
            // className exactly; a null className matches nothing, since service class names are
            // non-null.
            var isRunning = false
            val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val serviceList = activityManager.getRunningServices(30)
            if (serviceList.size <= 0) {
                return false
            }
            for (i in serviceList.indices) {
                // Logs every entry it checks, up to the match.
                AppHelper.logInfoTagged("serviceList===" + serviceList[i].service.className + "---className==" + className)
                if (serviceList[i].service.className == className) {
                    isRunning = true
                    break
                }
            }
            androidx.media3.exoplayer.f_2.v("serviceList===---isRunning==", isRunning)
            return isRunning
        }

        // True only for 1 through 5 inclusive; 0, negatives and 6 all give false.
        fun isValidCode(code: Int): Boolean {
            return code == 1 || code == 2 || code == 3 || code == 4 || code == 5
        }

        // Moves the WorkManager database and its companion files out of the default database
        // folder into the directory from WorkDatabaseDir. Nothing happens when the old main file
        // is absent, even if companion files remain.
        fun migrateWorkDatabase(context: Context) {
            val oldDatabasePath = context.getDatabasePath("androidx.work.workdb")
            if (!oldDatabasePath.exists()) {
                return
            }
            androidx.work.Logger.get()
            val newDatabasePath = File(m6.WorkDatabaseDir.INSTANCE.getNoBackupFilesDir(context), "androidx.work.workdb")
            // The database file itself plus its companion files, each mapped to its new location
            val databasePaths = m6.DatabaseExtraFiles.suffixes().associate {
                File(oldDatabasePath.path + it) to File(newDatabasePath.path + it)
            } + (oldDatabasePath to newDatabasePath)
            for ((key, value) in databasePaths) {
                if (key.exists()) {
                    // An existing target is only logged; renameTo is still attempted on it.
                    if (value.exists()) {
                        androidx.work.Logger.get()
                        value.toString()
                    }
                    // A failed rename leaves the source where it is, and the loop goes on to the
                    // next pair; the result only changes which strings get built.
                    val success = key.renameTo(value)
                    if (success) {
                        key.toString()
                        value.toString()
                    } else {
                        key.toString()
                        value.toString()
                    }
                    androidx.work.Logger.get()
                }
            }
        }

        // Resolves with resolveRefs true, so an attribute that points at another resource yields
        // the final value. Returns null when the theme lacks the attribute.
        fun resolveThemeAttribute(@AttrRes resId: Int, context: Context): TypedValue? {
            val outValue = TypedValue()
            return if (context.theme.resolveAttribute(resId, outValue, true)) {
                outValue
            } else null
        }

        fun resolveThemeBoolean(context: Context, @AttrRes resId: Int, defaultValue: Boolean): Boolean {
            val typedValue = resolveThemeAttribute(resId, context)
            // Uses defaultValue unless the attribute is stored as a boolean; for example, an
            // integer 1 still gives defaultValue.
            return if (typedValue != null && typedValue.type == TypedValue.TYPE_INT_BOOLEAN) typedValue.data != 0 else defaultValue
        }

        // Each field holds the last toast its method showed, so the next call can cancel it first;
        // both fields are public and mutable.
        var bottomToast: Toast? = null
        var centerToast: Toast? = null
        // A null context does nothing. The toast is built on the application context, so a held
        // toast never keeps an activity alive.
        fun showBottomToast(context: Context?, content: String?) {
            if (context == null) {
                return
            }
            val context = context.applicationContext
            if (null != bottomToast) {
                bottomToast!!.cancel()
            }
            // Inflated with a null parent, so the root tag's layout_ attributes are not applied.
            val toastRoot = LayoutInflater.from(context).inflate(R.layout.layout_toast, null) as LinearLayout
            val tvContent = toastRoot.findViewById<TextView>(R.id.tv_content)!!
            tvContent.text = content
            // The inflated layout replaces the default toast view, and the toast sits 50 px above
            // the bottom edge.
            bottomToast = Toast.makeText(context, content, Toast.LENGTH_SHORT).apply {
                view = toastRoot
                setGravity(Gravity.BOTTOM, 0, 50)
                show()
            }
        }

        @JvmStatic
        fun showCenterToast(context: Context?, content: String?) {
            if (context == null) {
                return
            }
            val context = context.applicationContext
            if (null != centerToast) {
                centerToast!!.cancel()
            }
            val toastRoot = LayoutInflater.from(context).inflate(R.layout.layout_toast_center, null) as LinearLayout
            val tvContent = toastRoot.findViewById<TextView>(R.id.tv_content)!!
            tvContent.text = content
            centerToast = Toast.makeText(context, content, Toast.LENGTH_SHORT).apply {
                view = toastRoot
                setGravity(Gravity.CENTER, 0, 0)
                show()
            }
        }

        fun unwrapFailure(result: Any?) {
            val value = result
            // Rethrows the exception held by an iq.Failure result; any other value, including null,
            // returns normally.
            if (value is iq.Failure) throw value.exception
        }

        @JvmStatic
        fun wrapFailure(exception: Throwable): iq.Failure {
            return iq.Failure(exception)
        }

        @Throws(SQLException::class)
        fun throwSqlError(code: Int, message: String?) {
            val errorMsg = java.lang.StringBuilder()
            errorMsg.append("Error code: ").append(code)
            if (message != null) {
                errorMsg.append(", message: ").append(message)
            }
            throw SQLException(errorMsg.toString())
        }

        // When either drawable is null, returns the other one, and null when both are null.
        // Otherwise base becomes layer 0 and overlay becomes layer 1, centered. Each overlay
        // dimension comes from the argument, or for -1 from the overlay's intrinsic size, falling
        // back to the base's.
        fun combineDrawables(base: Drawable?, overlay: Drawable?, overlayWidth: Int, overlayHeight: Int): Drawable? {
            if (base == null) {
                return overlay
            }
            if (overlay == null) {
                return base
            }
            var width = if (overlayWidth == -1) {
                if (overlay.intrinsicWidth == -1) base.intrinsicWidth else overlay.intrinsicWidth
            } else {
                overlayWidth
            }
            var height = if (overlayHeight == -1) {
                if (overlay.intrinsicHeight == -1) base.intrinsicHeight else overlay.intrinsicHeight
            } else {
                overlayHeight
            }
            // An overlay larger than base in either axis is scaled down to fit while keeping its
            // aspect ratio. For example, a 200x100 overlay on a 100x100 base has ratio 2, which is
            // at least baseRatio 1, so width becomes 100 and height 50.
            if (width > base.intrinsicWidth || height > base.intrinsicHeight) {
                val ratio = width.toFloat() / height.toFloat()
                val baseRatio = base.intrinsicWidth.toFloat() / base.intrinsicHeight.toFloat()
                if (ratio >= baseRatio) {
                    width = base.intrinsicWidth
                    height = (width / ratio).toInt()
                } else {
                    height = base.intrinsicHeight
                    width = (height * ratio).toInt()
                }
            }
            return LayerDrawable(arrayOf(base, overlay)).apply {
                setLayerSize(1, width, height)
                setLayerGravity(1, Gravity.CENTER)
            }
        }

        // Returns 0 when there are no children or items, or when either boundary view is null.
        // Without measureVisibleOnly, the result is the number of adapter positions from
        // startChild to endChild inclusive, in either order: positions 3 and 7 give 5. With it,
        // the result is the decorated pixel span between the two views.
        fun computeItemRange(
            state: RecyclerView.State, helper: OrientationHelper, startChild: View?,
            endChild: View?, layoutManager: RecyclerView.LayoutManager, measureVisibleOnly: Boolean
        ): Int {
            if (layoutManager.childCount == 0 || state.itemCount == 0 || startChild == null || endChild == null) {
                return 0
            }
            val minPosition = layoutManager.getPosition(startChild)
            val maxPosition = layoutManager.getPosition(endChild)
            if (!measureVisibleOnly) {
                return Math.abs(minPosition - maxPosition) + 1
            }
            val measuredSize = helper.getDecoratedEnd(endChild) - helper.getDecoratedStart(startChild)
            val visibleSize = helper.totalSpace
            // The pixel span is capped at helper.totalSpace.
            val start = Math.min(measuredSize, visibleSize)
            return start
        }

        // Uses the same guard and boundary views as computeItemRange and computeScrollExtent, and
        // measures in the same unit as they do, either item counts or pixels.
        fun computeScrollOffset(
            state: RecyclerView.State, helper: OrientationHelper, startChild: View?,
            endChild: View?, layoutManager: RecyclerView.LayoutManager, measureVisibleOnly: Boolean, reverseLayout: Boolean
        ): Int {
            if (layoutManager.childCount == 0 || state.itemCount == 0 || startChild == null || endChild == null) {
                return 0
            }
            val minPosition = Math.min(
                layoutManager.getPosition(startChild),
                layoutManager.getPosition(endChild)
            )
            val maxPosition = Math.max(
                layoutManager.getPosition(startChild),
                layoutManager.getPosition(endChild)
            )
            // In counting mode, returns the number of items before the first shown one:
            // minPosition itself, or, in reverse layout, the items after maxPosition.
            if (!measureVisibleOnly) {
                // In reverse layout the count runs from the far end: state.itemCount 10 and maxPosition
                // 7 give 2.
                return if (reverseLayout) {
                    Math.max(
                        0, state.itemCount -
                                maxPosition - 1
                    )
                } else Math.max(0, minPosition)
            }
            val startCoord = helper.getDecoratedStart(startChild)
            val endCoord = helper.getDecoratedEnd(endChild)
            val itemsBefore = if (reverseLayout) {
                Math.max(0, state.itemCount - maxPosition - 1)
            } else {
                Math.max(0, minPosition)
            }
            val startAfterPadding = helper.startAfterPadding
            val measuredSize = Math.abs(endCoord - startCoord)
            // Estimates the average pixel size per item by dividing the visible span by the number
            // of positions it covers.
            val avgSizePerItem = measuredSize.toFloat() / (Math.abs(
                layoutManager.getPosition(startChild) - layoutManager.getPosition(endChild)
            ) + 1)
            // With 2 items before, helper.startAfterPadding 0 and startCoord -40, the result is 200 + 40 = 240.
            val ret = Math.round(itemsBefore * avgSizePerItem + (startAfterPadding - startCoord))
            return ret
        }

        // Counting mode returns the whole item count. Pixel mode scales the average visible item
        // size up to all items: a 300 px span over 3 positions with 10 items gives 1000.
        fun computeScrollExtent(
            state: RecyclerView.State, helper: OrientationHelper, startChild: View?,
            endChild: View?, layoutManager: RecyclerView.LayoutManager, measureVisibleOnly: Boolean
        ): Int {
            if (layoutManager.childCount == 0 || state.itemCount == 0 || startChild == null || endChild == null) {
                return 0
            }
            if (!measureVisibleOnly) {
                return state.itemCount
            }
            val measuredSize = helper.getDecoratedEnd(endChild) - helper.getDecoratedStart(startChild)

            return (measuredSize.toFloat() / (Math.abs(
                layoutManager.getPosition(startChild) - layoutManager.getPosition(endChild)
            ) + 1) * state.itemCount).toInt()
        }

        fun getUmengChannel(context: Context?): String? {
            // Caches the meta-data value in umengChannel and reads the manifest again only while
            // the cache is null or empty, so a missing key is looked up on every call.
            if (TextUtils.isEmpty(umengChannel)) {
                umengChannel = getMetaDataString(context, "UMENG_CHANNEL")
            }
            return umengChannel
        }

        /** The install's market channel (UMENG_CHANNEL), empty when the manifest has none. */
        fun getChannel(context: Context?): String = getUmengChannel(context).orEmpty()

        // Public and mutable; a non-empty value set here is returned without reading the manifest.
        var umengChannel: String? = null

        // Caches marketChannel the same way getUmengChannel does, but turns null into an empty
        // string.
        fun getMarketChannel(context: Context?): String {
            if (TextUtils.isEmpty(marketChannel)) {
                marketChannel = getMetaDataString(context, "MARKET_CHANNEL")
            }
            return marketChannel.orEmpty()
        }

        var marketChannel: String? = null

        /** The device's Android release, e.g. "14", as the request bodies report it; the context is not needed. */
        @JvmStatic
        fun getOsVersion(context: Context? = null): String = Build.VERSION.RELEASE

        // Returns a state set that includes state_checked, deciding by whichever of state_checked
        // or 0 appears first. If state_checked comes first, the same array is returned. If a 0
        // comes first, a copy is returned with that slot replaced. If neither appears, a copy one
        // entry longer is returned with state_checked appended: [pressed, 0] and [pressed] both
        // become [pressed, checked].
        fun withCheckedState(baseState: IntArray): IntArray {
            for (state in baseState) {
                if (state == android.R.attr.state_checked) {
                    return baseState
                } else if (state == 0) {
                    val stateSet = baseState.clone()
                    // indexOf finds the first 0, which is the current element, because the loop
                    // returns at the first 0 it meets.
                    stateSet[baseState.indexOf(state)] = android.R.attr.state_checked
                    return stateSet
                }
            }
            val stateSet = baseState.copyOf(baseState.size + 1)
            stateSet[baseState.size] = android.R.attr.state_checked
            return stateSet
        }

        // Yields a list only for a ColorDrawable, wrapped as a single-color list, or, from API 29
        // on, a ColorStateListDrawable; anything else, including null, gives null.
        fun extractColorStateList(drawable: Drawable?): ColorStateList? {
            return if (drawable is ColorDrawable) {
                ColorStateList.valueOf(drawable.color)
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                && drawable is ColorStateListDrawable
            ) {
                drawable.colorStateList
            } else null
        }

        fun applyTint(
            drawable: Drawable?,
            tintList: ColorStateList?,
            tintMode: PorterDuff.Mode?
        ): Drawable? {
            if (drawable == null) {
                return null
            }
            // With a tint list, the drawable is mutated first so the change doesn't spread to
            // other drawables sharing its constant state, then takes the list and any mode.
            // Without one, the same instance is returned untouched.
            return if (tintList != null) {
                drawable.mutate().apply {
                    setTintList(tintList)
                    if (tintMode != null) {
                        setTintMode(tintMode)
                    }
                }
            } else drawable
        }

        @ColorInt
        @JvmStatic
        fun blendColors(
            @FloatRange(from = 0.0, to = 1.0) ratio: Float,
            @ColorInt color1: Int,
            @ColorInt color2: Int
        ): Int {
            // Interpolates each ARGB channel from color1 at ratio 0 to color2 at ratio 1,
            // truncating toward zero. For example, red 0 to 255 at 0.5 gives 0 + 127 = 127.
            val a1 = Color.alpha(color1)
            val a2 = Color.alpha(color2)
            val r1 = Color.red(color1)
            val r2 = Color.red(color2)
            val g1 = Color.green(color1)
            val g2 = Color.green(color2)
            val b1 = Color.blue(color1)
            val b2 = Color.blue(color2)
            val a = a1 + ((a2 - a1) * ratio).toInt()
            val r = r1 + ((r2 - r1) * ratio).toInt()
            val g = g1 + ((g2 - g1) * ratio).toInt()
            val b = b1 + (ratio * (b2 - b1)).toInt()
            return Color.argb(a, r, g, b)
        }

        // Steps the prepared statement once, so it suits statements run for their effect; a query
        // would only reach its first row. Outside the companion it is callable only with the
        // companion in scope.
        fun SQLiteConnection.executeSql(sql: String) {
            // use closes the statement even when step() throws.
            prepare(sql).use { it.step() }
        }

        /**
         * 得到设备当前系统的版本
         */
        val osVersion: String
            get() {
                // Never null: a null RELEASE becomes an empty string.
                val OsVersion = Build.VERSION.RELEASE
                return OsVersion ?: ""
            }

        // Reads ActivityThread.currentApplication through reflection. Returns null when the class
        // or method is missing or the call fails with one of the four caught exceptions.
        fun getCurrentApplication(): Application? {
            try {
                return Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null) as Application?
            } catch (e: IllegalAccessException) {
                e.printStackTrace()
            } catch (e: InvocationTargetException) {
                e.printStackTrace()
            } catch (e: NoSuchMethodException) {
                e.printStackTrace()
            } catch (e: ClassNotFoundException) {
                e.printStackTrace()
            }
            return null
        }

        // Returns the last-modified time of the app's data directory in epoch milliseconds.
        // Returns 0 when the path is empty, the directory is missing, or a lookup throws.
        fun getDataDirLastModified(context: DqApplication): Long {
            try {
                val dataDir = context.applicationInfo.dataDir
                if (!TextUtils.isEmpty(dataDir)) {
                    val file = File(dataDir)
                    if (file.exists()) {
                        return file.lastModified()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return 0
        }

        fun getFirstInstallTime(context: DqApplication): Long {
            // Locks AppUtils::class.java rather than the companion object, so this does not
            // exclude the @Synchronized getters; returns 0 when the lookup throws.
            synchronized(AppUtils::class.java) {
                try {
                    val packInfo =
                        context.packageManager.getPackageInfo(context.packageName, 0)
                    return packInfo.firstInstallTime
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                return 0
            }
        }

        fun getAdsHelper(): AdsConfigHelper {
            // Reading value from the Lazy held in AdsConfigHelper.LOCK initialises it on first
            // access. Both casts throw if LOCK does not hold a Lazy of AdsConfigHelper.
            return (AdsConfigHelper.LOCK as Lazy<*>).value as AdsConfigHelper
        }

        /**
         * 获取设备和系统信息
         */
        fun getDeviceModel(): String {
            // A missing brand or model becomes an empty string before being passed to
            // StringUtil.concat3 with "-".
            val brand = Build.BRAND ?: ""
            val model = Build.MODEL ?: ""
            return StringUtil.concat3(brand, "-", model)
        }

        /** The Android release the device runs, e.g. "14". */
        fun getSystemVersion(): String = Build.VERSION.RELEASE

        // Chooses a class for the declaration container by trying, in order: the DefaultImpls
        // class for a property in an interface; the facade class for a const property in a package
        // whose source names one; the outer class's binary class for a field of a companion; and
        // finally the known or looked-up class of a package-part source. Any other case gives
        // null.
        fun findContainerClass(
            container: DeclarationContainer, isProperty: Boolean, isField: Boolean, isConst: Boolean?,
            includeInterfaceOuterClass: Boolean, classFinder: ir.b_2, jvmMetadataVersion: JvmMetadataVersion
        ): ir.c_2? {
            val source = container.source
            if (isProperty) {
                if (isConst == null) {
                    // A property must say whether it is const, so a null isConst is rejected here.
                    throw IllegalStateException("isConst should not be null for property (container=$container)")
                }
                if (container is ClassContainer && container.kind == ProtoBuf.Class.Kind.INTERFACE) {
                    return k9.KotlinClassFinders.findKotlinClass(classFinder, container.classId.d(ur.f_2.e("DefaultImpls")), jvmMetadataVersion)
                }
                if (isConst && container is PackageContainer) {
                    val packagePartSource = source as? kotlin.reflect.jvm.internal.impl.load.kotlin.PackagePartSource
                    val facadeClassName = packagePartSource?.facadeClassName()
                    if (facadeClassName != null) {
                        // Internal names use '/' separators, which are turned into dots before the
                        // id is built: a/b/CKt becomes a.b.CKt.
                        val internalName = facadeClassName.internalName()
                        return k9.KotlinClassFinders.findKotlinClass(
                            classFinder,
                            ur.b_2.j(ur.c_2(internalName.replace('/', '.'))),
                            jvmMetadataVersion
                        )
                    }
                }
            }
            // A const package property without a facade name falls through to this check and the
            // ones after it.
            if (isField && container is ClassContainer && container.kind == ProtoBuf.Class.Kind.COMPANION_OBJECT) {
                val outerClass = container.outerClass
                if (outerClass != null) {
                    val kind = outerClass.kind
                    // A companion's field resolves to its outer class only for CLASS or ENUM_CLASS
                    // outers, or for INTERFACE and ANNOTATION_CLASS when
                    // includeInterfaceOuterClass is set. If the outer source isn't a BinaryClassSourceElement, the
                    // result is null.
                    if (kind == ProtoBuf.Class.Kind.CLASS || kind == ProtoBuf.Class.Kind.ENUM_CLASS ||
                        includeInterfaceOuterClass && (kind == ProtoBuf.Class.Kind.INTERFACE || kind == ProtoBuf.Class.Kind.ANNOTATION_CLASS)
                    ) {
                        val outerSource = outerClass.source as? kotlin.reflect.jvm.internal.impl.load.kotlin.BinaryClassSourceElement
                        return outerSource?.binaryClass
                    }
                }
            }
            if (container is PackageContainer && source is kotlin.reflect.jvm.internal.impl.load.kotlin.PackagePartSource) {
                // Uses the class the source already knows and searches by classId only when that
                // is null.
                return source.knownClass() ?: k9.KotlinClassFinders.findKotlinClass(classFinder, source.classId(), jvmMetadataVersion)
            }
            return null
        }

        @Throws(IOException::class)
        fun readWebpType(reader: com.bumptech.glide.integration.webp.WebpHeaderReader): Int {
            // "RIFF" container
            if (((reader.getUInt16() shl 16 and 0xffff.inv()) or (reader.getUInt16() and 0xffff)) == 1380533830) {
                reader.skipChunkSize()
                // "WEBP" form type
                if (((reader.getUInt16() shl 16 and 0xffff.inv()) or (reader.getUInt16() and 0xffff)) == 1464156752) {
                    val chunkType = (reader.getUInt16() shl 16 and 0xffff.inv()) or (reader.getUInt16() and 0xffff)
                    // "VP8 "
                    if (chunkType == 1448097824) {
                        return 1
                    }
                    // "VP8L"
                    if (chunkType == 1448097868) {
                        reader.skipChunkSize()
                        // Bit 8 of reader.getByte() chooses between 3 and 2.
                        if ((reader.getByte() and 8) != 0) {
                            return 3
                        }
                        return 2
                    }
                    // "VP8X"
                    if (chunkType == 1448097880) {
                        reader.skipChunkSize()
                        // Bit 2 is tested before 0x10, so a byte with both set gives 6, and a byte
                        // with neither gives 4.
                        val flags = reader.getByte()
                        if ((flags and 2) != 0) {
                            return 6
                        }
                        if ((flags and 0x10) != 0) {
                            return 5
                        }
                        return 4
                    }
                }
            }
            return 7
        }

        @Throws(IOException::class)
        fun getWebpType(stream: InputStream?, arrayPool: ArrayPool): Int {
            if (stream == null) {
                return 7
            }
            var input: InputStream = stream
            if (!input.markSupported()) {
                input = RecyclableBufferedInputStream(input, arrayPool)
            }
            input.mark(21)
            try {
                return readWebpType(a8.StreamReader(input, 1))
            } finally {
                input.reset()
            }
        }

        /** The running application, as a context. */
        fun getContext(): Context = BaseApplication.instance

        /** The manifest meta-data string [key] of the app, or "" without one. */
        fun getAppMetaData(context: Context?, key: String): String = getMetaDataString(context, key).orEmpty()

        // Returns null when context is null, key is null or empty, the package is not found, or
        // the key is absent; only NameNotFoundException is caught. Bundle.getString also returns
        // null for a key that holds a non-string value, such as an integer.
        fun getMetaDataString(context: Context?, key: String?): String? {
            var result: String? = null
            if (context != null && !TextUtils.isEmpty(key)) {
                try {
                    val pm = context.packageManager
                    if (pm != null) {
                        val applicationInfo =
                            pm.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
                        if (applicationInfo != null) {
                            val data = applicationInfo.metaData
                            if (data != null) {
                                result = data.getString(key)
                            }
                        }
                    }
                } catch (e: PackageManager.NameNotFoundException) {
                    e.printStackTrace()
                }
            }
            return result
        }
    }
}
