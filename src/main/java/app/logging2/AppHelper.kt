/*
 * Gathers static helpers in the companion that share a few fields but serve separate jobs. Each
 * MMKV read and write first switches on key expiry with a zero default, and object values are
 * stored either as Parcelable or as Gson JSON text. Log calls go to TreeLog's forest, to LogKit's
 * dispatcher or to the online logger. initLogging installs the LogKit file pipeline and the online
 * logger, then sets logSilenced, after which the TreeLog methods and the two LogKit debug methods
 * drop their messages. The app locale is kept in the language_setting preferences and cached in
 * RecyclerUtils.locale: changeLanguage writes both, getAppLocale uses the cache once a language is
 * saved, and syncLocale and createLocalizedContext apply the result to resources, while the
 * remaining helpers cover coroutine context elements, index checks, resolver contexts, the emoji
 * font request, a dependency-cycle check over components and a cached dynamite class loader.
 */
package app.logging2

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.content.pm.ProviderInfo
import android.content.res.Configuration
import android.os.Build
import android.os.Environment
import android.os.LocaleList
import android.os.Looper
import android.os.Parcelable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.util.Log

import androidx.emoji2.text.DefaultEmojiCompatConfig
import androidx.emoji2.text.FontRequestEmojiCompatConfig

import backup.TimeBackupStrategy

import com.google.android.gms.common.api.internal.OnlineLoggerBuilder
import com.google.gson.Gson
import com.nornelix.base.BaseApplication
import com.nornelix.daqiandy.app.DqApplication
import com.nornelix.daqiandy.app.AppContextHelper
import com.tencent.mmkv.MMKV

import java.io.File
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.Collections
import java.util.Locale

import kotlin.collections.ScreenHelpers
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaTypeParameterListOwner
import kotlin.reflect.jvm.internal.impl.load.java.lazy.JavaTypeParameterResolver

import kotlinx.coroutines.TwoArgumentStep

import runtime.RuntimeConfig
import runtime.RuntimeDefaults

import app.util3.RecyclerUtils

import app.support2.AppUtils
import appcore.LogTree
import appcore.OnlineLog

import treelog.TreeLog

import logkit.LogKit
import logkit.LogDispatcher
import logkit.LogSettings

import app.components.ComponentDefinition
import app.components.ComponentNode
import app.components.ProviderKey
import app.components.CyclicDependencyException

import app.coroutine.CoroutineContextElement
import app.coroutine.CoroutineContextKey
import app.coroutine.CoroutineContext
import app.coroutine.EmptyCoroutineContext

import filelog.FileLogConfig
import appender.LogAppender
import filename.FileNameGenerator
import compress.ZipCompressor
import logplatform.InternalLogger
import app.config.ConfigContext
import printers.PrinterSet

import iq.Failure
import kstd.Lazy
import kstd.LazyThreadSafetyMode

import checks.CommonUtils
import androidx.core.provider.FontRequest
import formatting.MessageFormatter
import messages.MessageBuilder
import strings.StringUtils
import textutil.HashUtils
import functions.Function0
import functions.Function2
import appconfig.AppConfig

/**
 * App 级别工具类。
 */
abstract class AppHelper {

    constructor()

    constructor(flag: Int)

    /**
     * Reads the generic superclass of the runtime class, not of AppHelper. When that direct
     * superclass is written with type arguments, as for a subclass of some Base<String>, the first
     * argument (String) is returned; when it is a plain class, require throws
     * IllegalArgumentException with the superclass formatted into the "isn't parameterized"
     * message.
     */
    val superTypeArgument: Type
        get() {
            val superClass: Type = javaClass.getGenericSuperclass()
            require(superClass is ParameterizedType) {
                MessageFormatter.format(
                    "%s isn't parameterized",
                    superClass
                )
            }
            return superClass.actualTypeArguments[0]
        }

    companion object {

        /**
         * Filled by getDynamiteClassLoader. While it stays null, each call of that method looks
         * the loader up again; once it is non-null, it is returned as is.
         */
        @JvmField
        var dynamiteClassLoader: ClassLoader? = null

        /**
         * The thread found or started by getDynamiteClassLoader. It is kept even when the loader
         * read from it was null, so a later call reuses it instead of searching the thread groups
         * again.
         */
        @JvmField
        var dynamiteThread: Thread? = null

        @JvmField
        var flagUnused = false

        /**
         * Read by changeLanguage, which also updates this object's resources when it is a
         * different object from the passed context, and by currentLanguage. While it is null, that
         * extra update is skipped and currentLanguage yields an empty string.
         */
        @JvmField
        var application: BaseApplication? = null

        /**
         * Set to true as the last step of initLogging. From then on the TreeLog-based methods and
         * the two LogKit debug methods return at once, while logInfoDirect, logErrorXLog and the
         * online methods keep writing.
         */
        @JvmField
        var logSilenced = false

        /**
         * Like every MMKV wrapper here, this first calls enableAutoKeyExpire(0), which switches
         * key expiry on for this instance with 0 as the default duration before the key is
         * touched. An absent key returns defaultValue.
         */
        @JvmStatic
        fun getIntValue(prefs: MMKV, key: String?, defaultValue: Int): Int {
            prefs.enableAutoKeyExpire(0)
            return prefs.decodeInt(key, defaultValue)
        }

        /**
         * No default is passed, so an absent key yields MMKV's own default for longs.
         */
        @JvmStatic
        fun getLongValue(collector: MMKV, key: String?): Long {
            collector.enableAutoKeyExpire(0)
            return collector.decodeLong(key)
        }

        @JvmStatic
        fun getLongValueOrDefault(prefs: MMKV, key: String?, defaultValue: Long): Long {
            prefs.enableAutoKeyExpire(0)
            return prefs.decodeLong(key, defaultValue)
        }

        /**
         * Picks the format from clazz, matching putObjectValue: Parcelable types go through
         * decodeParcelable, and any other type is parsed from the stored JSON text with a new
         * Gson. A missing or empty string gives null. Example: putObjectValue with a null value
         * stores the text null; reading it back finds a non-empty string, and Gson turns it into
         * null.
         */
        @JvmStatic
        fun <T> getObjectValue(collector: MMKV, key: String?, clazz: Class<T>): T? {
            collector.enableAutoKeyExpire(0)
            if (Parcelable::class.java.isAssignableFrom(clazz)) {
                @Suppress("UNCHECKED_CAST")
                return collector.decodeParcelable(
                    key,
                    clazz as Class<Parcelable>
                ) as T?
            }
            val jsonStr = collector.decodeString(key, null)
            if (!TextUtils.isEmpty(jsonStr)) {
                return Gson().fromJson(jsonStr, clazz)
            }
            return null
        }

        /**
         * Opens the file through the application context when there is one, so the same
         * SharedPreferences file is used whatever context is passed; a null applicationContext
         * falls back to the context itself.
         */
        @JvmStatic
        fun getFirebaseMessagingPrefs(context: Context): SharedPreferences {
            val appContext = context.applicationContext ?: context
            return appContext.getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE)
        }

        @JvmStatic
        fun getStringValue(collector: MMKV, key: String?): String? {
            collector.enableAutoKeyExpire(0)
            return collector.decodeString(key)
        }

        /**
         * Returns defaultValue when the key holds no string.
         */
        @JvmStatic
        fun getStringValueOrDefault(collector: MMKV, key: String?, defaultValue: String?): String? {
            collector.enableAutoKeyExpire(0)
            return collector.decodeString(key, defaultValue)
        }

        /**
         * Sends level 4 with no throwable to TreeLog.forest. logInfo and log below only forward
         * here, so the same flag silences them.
         */
        @JvmStatic
        fun logInfoTagged(msg: String) {
            if (logSilenced) return
            TreeLog.forest.log(4, null, msg)
        }

        @JvmStatic
        fun logInfo(msg: String) = logInfoTagged(msg)

        @JvmStatic
        fun log(msg: String) = logInfoTagged(msg)

        /**
         * Writes to the LogKit dispatcher instead of the forest and ignores logSilenced, so it
         * still writes after initLogging. ensureInitialized runs before LogKit.logger is read on
         * every call.
         */
        @JvmStatic
        fun logInfoDirect(msg: String) {
            LogKit.ensureInitialized()
            LogKit.logger.log(4, msg)
        }

        /** 初始化 Timber 与 XLog 文件日志；完成后 Timber 输出被静默。 */
        @JvmStatic
        fun initLogging(ctx: BaseApplication) {
            // The steps run in this order: the LogTree joins the forest, the file appender and
            // dispatcher are installed into LogKit, the online logger is built, and only then is
            // logSilenced set, which turns the TreeLog methods off.
            val tree = LogTree()
            val configBuilder = kotlin.reflect.jvm.internal.impl.load.kotlin.RuntimeConfigBuilder(25)
            // Fills in the builder's defaults only when none are set, so an existing defaults
            // object is kept.
            if (configBuilder.defaults == null) {
                configBuilder.defaults = RuntimeDefaults(23)
            }
            RuntimeConfig(configBuilder)
            @Suppress("UNCHECKED_CAST")
            (TreeLog.forest.trees as ArrayList<Any?>).add(tree)
            val settings = LogSettings()
            settings.level = 4
            settings.tag = "castle"
            val logSettings = settings.build()
            val baseDir: String
            // The internal cache directory is used only when external storage is both not mounted
            // and removable. Otherwise the external cache directory is used, falling back to the
            // internal one when externalCacheDir is null. Example: storage that is unmounted but
            // not removable still takes the external branch.
            if ("mounted" != Environment.getExternalStorageState() && Environment.isExternalStorageRemovable()) {
                baseDir = ctx.cacheDir.path
            } else {
                val externalCacheDir = ctx.externalCacheDir
                baseDir = externalCacheDir?.path ?: ctx.cacheDir.path
            }
            val dirFile = File(baseDir)
            val logDir = File(dirFile, "printer")
            // mkdir creates only this last level, so baseDir must already exist.
            if (!logDir.exists()) {
                logDir.mkdir()
            }
            val folderPath = logDir.path
            // Describes one file appender that writes into the printer folder, with its own name
            // generator, formatter, backup strategy and zip compressor. It is the only appender
            // handed to the printer set.
            val fileLogBuilder = FileLogConfig(folderPath)
            fileLogBuilder.fileNameGenerator = FileNameGenerator("log", 0)
            fileLogBuilder.addFormatter(ConfigContext(17))
            fileLogBuilder.backupStrategy = TimeBackupStrategy(172800000L)
            fileLogBuilder.compressor = ZipCompressor()
            val appenders = arrayOf<LogAppender>(fileLogBuilder.build())
            // A second call only logs a warning through InternalLogger, then goes on to replace
            // the config, printer and logger below.
            if (LogKit.initialized) {
                InternalLogger.instance.warn("XLog is already initialized, do not initialize again")
            }
            LogKit.initialized = true
            LogKit.logConfig = logSettings
            // The same PrinterSet goes into both LogKit.printer and the dispatcher, and the
            // dispatcher becomes LogKit.logger, which the LogKit-based methods in this class write
            // to.
            val printer = PrinterSet(appenders, 10)
            LogKit.printer = printer
            val dispatcher = LogDispatcher()
            dispatcher.config = logSettings
            dispatcher.printer = printer
            LogKit.logger = dispatcher
            // Any Throwable thrown while the online logger is built is turned into a Failure by
            // AppUtils.wrapFailure instead of escaping. A failed build therefore still completes
            // the rest of the logging setup, just without an online logger.
            val result: Any? = try {
                val onlineBuilder = OnlineLoggerBuilder(15, false)
                onlineBuilder.setLevel(Log.INFO)
                onlineBuilder.logToLogcat()
                onlineBuilder.setFolder(ScreenHelpers.onlineLogDir(ctx))
                onlineBuilder.build()
            } catch (e: Throwable) {
                AppUtils.wrapFailure(e)
            }
            // A Failure becomes null, which makes logOnlineInfo and logOnlineWarn do nothing. Any
            // other result must be a LogDispatcher, or the cast throws.
            OnlineLog.logger = (if (result is Failure) null else result) as LogDispatcher?
            logSilenced = true
        }

        /**
         * Treats the element as a context holding only itself: removing its own key gives
         * EmptyCoroutineContext, and any other key leaves the element unchanged.
         */
        @JvmStatic
        fun elementMinusKey(element: CoroutineContextElement, key: CoroutineContextKey<*>): CoroutineContext {
            return if (element.key == key) EmptyCoroutineContext else element
        }

        /**
         * Does nothing while OnlineLog.logger is null, and swallows a failed write. Only the first
         * failure is sent to the crash reporter, counted across this method and logOnlineWarn
         * because both share writeFailureReported; compareAndSet keeps concurrent failures from
         * being reported twice.
         */
        @JvmStatic
        fun logOnlineInfo(msg: String) {
            val logger = OnlineLog.logger
            if (logger != null) {
                try {
                    logger.log(4, msg)
                } catch (e: Exception) {
                    if (OnlineLog.crashReporter != null && OnlineLog.writeFailureReported.compareAndSet(false, true)) {
                        OnlineLog.crashReporter?.recordException(IllegalStateException("Online log write failed", e))
                    }
                }
            }
        }

        /**
         * Same as logOnlineInfo but at level 5. A failure here also sets the shared flag, so a
         * later failure in logOnlineInfo is not reported.
         */
        @JvmStatic
        fun logOnlineWarn(msg: String) {
            val logger = OnlineLog.logger
            if (logger != null) {
                try {
                    logger.log(5, msg)
                } catch (e: Exception) {
                    if (OnlineLog.crashReporter != null && OnlineLog.writeFailureReported.compareAndSet(false, true)) {
                        OnlineLog.crashReporter?.recordException(IllegalStateException("Online log write failed", e))
                    }
                }
            }
        }

        /**
         * Adding an element to an empty context returns the element itself. Otherwise context.fold
         * runs with the element as the starting value and the step object as the operation, and
         * the result is cast back to CoroutineContext.
         */
        @JvmStatic
        fun elementPlus(element: CoroutineContextElement, context: CoroutineContext): CoroutineContext {
            if (context === EmptyCoroutineContext) {
                return element
            }
            return context.fold(element, TwoArgumentStep(5)) as CoroutineContext
        }

        /**
         * Counterpart of getObjectValue. Parcelable values are encoded directly, and everything
         * else, null included, is stored as Gson JSON text, so such a value must be read back with
         * a class Gson can parse that text into.
         */
        @JvmStatic
        fun putObjectValue(prefs: MMKV, key: String?, value: Any?) {
            prefs.enableAutoKeyExpire(0)
            if (value is Parcelable) {
                prefs.encode(key, value as Parcelable?)
                return
            }
            prefs.encode(key, Gson().toJson(value))
        }

        @JvmStatic
        fun removeKey(prefs: MMKV, key: String?) {
            prefs.enableAutoKeyExpire(0)
            prefs.removeValueForKey(key)
        }

        //翻译适配
        @JvmStatic
        fun changeLanguage(context: Context?, targetLocale: Locale?): Boolean {
            // A null context or locale returns false before anything is stored.
            val context = context ?: return false
            val targetLocale = targetLocale ?: return false
            // The cache and the saved language and country are written before the comparison
            // below. Even a call that returns false therefore makes getAppLocale return
            // targetLocale from then on, as long as its language is not empty.
            RecyclerUtils.locale = targetLocale
            val prefs = context.getSharedPreferences("language_setting", Context.MODE_PRIVATE)
            val country=targetLocale.country
            val languageTag=targetLocale.language
            prefs.edit()
                .putString("key_language", languageTag)
                .putString("key_country", country)
                .apply()
            // Returns false when the context's current locale already matches, so resources are
            // rewritten only on a real change; true means the resources and the default locale
            // were updated.
            if (LogKit.isSameLocale(targetLocale, LogKit.getLocale(context))) return false
            LogKit.getLocale(context)
            LogKit.updateResourcesLocale(context.resources, targetLocale)
            // The application's resources are updated too when it is a different object from the
            // passed context, such as an Activity. Passing the application itself updates it only
            // once.
            application?.let { appContext ->
                if (context !== appContext) {
                    LogKit.updateResourcesLocale(appContext.resources, targetLocale)
                }
            }
            LogKit.syncDefaultLocale(context)
            return true
        }

        /**
         * Stores the Int after the same expiry setup as the readers. The Long, String and Boolean
         * setters below follow the same pattern with their matching encode overloads.
         */
        @JvmStatic
        fun putIntValue(prefs: MMKV, key: String?, value: Int) {
            prefs.enableAutoKeyExpire(0)
            prefs.encode(key, value)
        }

        @JvmStatic
        fun putLongValue(prefs: MMKV, key: String?, value: Long) {
            prefs.enableAutoKeyExpire(0)
            prefs.encode(key, value)
        }

        @JvmStatic
        fun putStringValue(prefs: MMKV, key: String?, value: String?) {
            prefs.enableAutoKeyExpire(0)
            prefs.encode(key, value)
        }

        @JvmStatic
        fun putBooleanValue(prefs: MMKV, key: String?, value: Boolean) {
            prefs.enableAutoKeyExpire(0)
            prefs.encode(key, value)
        }

        /**
         * Brings an existing context in line with getAppLocale in place, whereas
         * createLocalizedContext returns a new context. Resources are rewritten when the locale
         * differs, or when only the configuration's layoutDirection no longer matches the target
         * locale. The default locale is synced when the first entry of LocaleList.getDefault()
         * differs, with an empty list counting as null.
         */
        @JvmStatic
        fun syncLocale(context: Context?) {
            val context = context ?: return
            val res = context.resources ?: return
            val targetLocale = getAppLocale(context)
            val current = LogKit.getPrimaryLocale(res.configuration)
            val needUpdate = !LogKit.isSameLocale(targetLocale, current) ||
                    TextUtils.getLayoutDirectionFromLocale(targetLocale) != res.configuration.layoutDirection
            if (needUpdate) {
                LogKit.updateResourcesLocale(res, targetLocale)
            }
            val defaultLocales = LocaleList.getDefault()
            val defaultLocale = if (defaultLocales.isEmpty) null else defaultLocales.get(0)
            if (!LogKit.isSameLocale(targetLocale, defaultLocale)) {
                LogKit.syncDefaultLocale(context)
            }
        }

        /**
         * Level 5 counterpart of logInfoTagged, silenced by the same flag.
         */
        @JvmStatic
        fun logWarn(msg: String) {
            if (logSilenced) return
            TreeLog.forest.log(5, null, msg)
        }

        // 获取（必要时创建）GmsDynamite 线程，并返回其上下文 ClassLoader
        @JvmStatic
        @Synchronized
        fun getDynamiteClassLoader(): ClassLoader? {
            // Under the companion's lock, the lookup runs only while no loader is cached. A null
            // loader is stored as null, so the next call tries again.
            if (dynamiteClassLoader == null) {
                var thread: Thread? = dynamiteThread
                var loader: ClassLoader? = null
                var str = "GmsDynamite"

                // A thread found on an earlier call is reused, and the thread-group search is
                // skipped.
                if (thread == null) {
                    // The search starts from the main looper thread's group. If that group is
                    // null, nothing is found, and both dynamiteThread and the loader stay null.
                    val dynamiteLoader = Looper.getMainLooper().getThread().getThreadGroup()
                    if (dynamiteLoader != null) {
                        synchronized(Void::class.java) {
                            try {
                                // The array is sized from the count taken just before enumerating;
                                // enumerate also includes nested groups.
                                val activeGroupCount: Int = dynamiteLoader.activeGroupCount()
                                val threadGroupArr = arrayOfNulls<ThreadGroup?>(activeGroupCount)
                                dynamiteLoader.enumerate(threadGroupArr)
                                var group: ThreadGroup? = null
                                var i = 0
                                while (true) {
                                    if (i < activeGroupCount) {
                                        val threadGroup = threadGroupArr[i]
                                        // Looks for a group named dynamiteLoader. When none
                                        // matches, a new group with that name is created under the
                                        // main thread's group.
                                        if ("dynamiteLoader" == threadGroup!!.getName()) {
                                            group = threadGroup
                                            break
                                        }
                                        i++
                                    } else {
                                        group = null
                                        break
                                    }
                                }
                                val loaderGroup = group ?: ThreadGroup(dynamiteLoader, "dynamiteLoader")
                                val activeCount = loaderGroup.activeCount()
                                val threadArr = arrayOfNulls<Thread?>(activeCount)
                                loaderGroup.enumerate(threadArr)
                                var i2 = 0
                                while (true) {
                                    if (i2 < activeCount) {
                                        val candidate = threadArr[i2]
                                        // Runs the same search for a thread named GmsDynamite
                                        // inside that group; a match is reused instead of a new
                                        // thread being started.
                                        if (str == candidate!!.getName()) {
                                            thread = candidate
                                            break
                                        }
                                        i2++
                                    } else {
                                        thread = null
                                        break
                                    }
                                }
                                // When no such thread exists, a DynamiteLoaderThread is created
                                // with a null context class loader and started. If start throws
                                // SecurityException, the unstarted thread is still kept as the
                                // result.
                                if (thread == null) {
                                    val newThread = DynamiteLoaderThread(loaderGroup, str)
                                    thread = newThread
                                    try {
                                        newThread.setContextClassLoader(null)
                                        newThread.start()
                                    } catch (e: SecurityException) {
                                        StringBuilder(e.message.toString().length + 39)
                                    }
                                }
                            } catch (e10: SecurityException) {
                                thread = null
                                StringBuilder(e10.message.toString().length + 39)
                            }
                        }
                    }
                    dynamiteThread = thread
                }
                val loaderThread = thread
                if (loaderThread != null) {
                    // Reads the context class loader while holding the thread's monitor. A thread
                    // created just now had its loader set to null, so this read can give null,
                    // which is not cached.
                    synchronized(loaderThread) {
                        try {
                            loader = dynamiteThread!!.getContextClassLoader()
                        } catch (e11: SecurityException) {
                            StringBuilder(e11.message.toString().length + 41)
                        }
                    }
                }
                dynamiteClassLoader = loader
            }
            return dynamiteClassLoader
        }

        /** 创建按 App 偏好语言映射的本地化 Context，不修改传入 context。 */
        @JvmStatic
        fun createLocalizedContext(context: Context?): Context? {
            // A null context gives null. A context whose locale already matches, or whose
            // resources are null, is returned itself.
            val context = context ?: return null
            val targetLocale = getAppLocale(context)
            if (!LogKit.isSameLocale(targetLocale, LogKit.getLocale(context))) {
                val res = context.resources
                if (res != null) {
                    // Works on a copy of the configuration, so the passed context's resources keep
                    // their locale; only the new context built from the copy uses targetLocale.
                    val config = Configuration(res.configuration)
                    LogKit.setConfigurationLocale(config, targetLocale)
                    return context.createConfigurationContext(config)
                }
            }
            return context
        }

        /**
         * endIndex == size is allowed as an exclusive end. The bounds test runs first: (2, 5, 4)
         * throws IndexOutOfBoundsException, (3, 2, 4) throws IllegalArgumentException, and (-1,
         * -2, 4) throws IndexOutOfBoundsException even though start is also past end.
         */
        @JvmStatic
        fun checkStartEndIndex(startIndex: Int, endIndex: Int, size: Int) {
            if (startIndex < 0 || endIndex > size) {
                throw IndexOutOfBoundsException(
                    androidx.media3.exoplayer.f_2.g(startIndex, endIndex, "startIndex: ", ", endIndex: ", ", size: ")
                        .append(size).toString()
                )
            }
            if (startIndex > endIndex) {
                throw IllegalArgumentException(MessageBuilder.buildMessage(startIndex, endIndex, "startIndex: ", " > endIndex: "))
            }
        }

        /**
         * Runs the same checks in the same order as checkStartEndIndex, with fromIndex and toIndex
         * named in the messages.
         */
        @JvmStatic
        fun checkFromToIndex(fromIndex: Int, toIndex: Int, size: Int) {
            if (fromIndex < 0 || toIndex > size) {
                throw IndexOutOfBoundsException(
                    androidx.media3.exoplayer.f_2.g(fromIndex, toIndex, "fromIndex: ", ", toIndex: ", ", size: ")
                        .append(size).toString()
                )
            }
            if (fromIndex > toIndex) {
                throw IllegalArgumentException(MessageBuilder.buildMessage(fromIndex, toIndex, "fromIndex: ", " > toIndex: "))
            }
        }

        @JvmStatic
        fun childContext(
            context: kotlin.reflect.jvm.internal.impl.load.java.lazy.JavaResolverContext,
            descriptor: kotlin.reflect.jvm.internal.impl.descriptors.ClassOrPackageFragmentDescriptor,
            typeParameterOwner: JavaTypeParameterListOwner?,
            mask: Int
        ): kotlin.reflect.jvm.internal.impl.load.java.lazy.JavaResolverContext {
            var owner = typeParameterOwner
            // When bit 2 of mask is set, the given owner is ignored and the resolver is taken from
            // context.typeParameterResolver.
            if ((mask and 2) != 0) {
                owner = null
            }
            val defaultQualifiers = CommonUtils.createLazy(
                LazyThreadSafetyMode.NONE,
                kotlin.reflect.jvm.internal.impl.load.java.lazy.ChildDefaultQualifiers(context, descriptor)
            )
            val components = context.components
            // With an owner, a new DeclarationTypeParameterResolver is built over the context,
            // descriptor and owner; without one, the parent context's resolver is reused. In both
            // cases the components object is shared with the parent context.
            val resolver: JavaTypeParameterResolver = if (owner != null) {
                kotlin.reflect.jvm.internal.impl.load.java.lazy.DeclarationTypeParameterResolver(context, descriptor, owner, 0)
            } else {
                context.typeParameterResolver
            }
            return kotlin.reflect.jvm.internal.impl.load.java.lazy.JavaResolverContext(components, resolver, defaultQualifiers)
        }

        @JvmStatic
        fun withAdditionalAnnotations(
            context: kotlin.reflect.jvm.internal.impl.load.java.lazy.JavaResolverContext,
            additionalAnnotations: kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations
        ): kotlin.reflect.jvm.internal.impl.load.java.lazy.JavaResolverContext {
            // Empty annotations return the same context object. Otherwise the new context shares
            // the parent's components and resolver, and differs only in default qualifiers built
            // from the parent context plus the extra annotations.
            if (additionalAnnotations.isEmpty()) {
                return context
            }
            return kotlin.reflect.jvm.internal.impl.load.java.lazy.JavaResolverContext(
                context.components, context.typeParameterResolver,
                CommonUtils.createLazy(
                    LazyThreadSafetyMode.NONE,
                    kotlin.reflect.jvm.internal.impl.load.java.lazy.AnnotatedDefaultQualifiers(context, additionalAnnotations)
                )
            )
        }

        /** 查找系统内置的 emoji 字体 Provider，并据此创建 emoji 配置；找不到时返回 null。 */
        @JvmStatic
        fun createEmojiConfig(context: Context): FontRequestEmojiCompatConfig? {
            // The helper variant is chosen by whether the SDK level is 28 or above; only its
            // getSigningSignatures is used, further down.
            val helper: DefaultEmojiCompatConfig.DefaultEmojiCompatConfigHelper =
                if (Build.VERSION.SDK_INT >= 28) DefaultEmojiCompatConfig.DefaultEmojiCompatConfigHelper_API28() else DefaultEmojiCompatConfig.DefaultEmojiCompatConfigHelper()
            val packageManager = context.packageManager
            CommonUtils.checkNotNull(packageManager, "Package manager required to locate emoji font provider")
            val intent = Intent("androidx.content.action.LOAD_EMOJI_FONT")
            var info: ProviderInfo? = null
            // Takes the first provider answering the LOAD_EMOJI_FONT action whose application has
            // flag bit 1 set, which is ApplicationInfo.FLAG_SYSTEM. Providers from ordinary
            // installed apps, and entries without providerInfo, are skipped.
            for (resolveInfo in packageManager.queryIntentContentProviders(intent, 0)) {
                val providerInfo = resolveInfo.providerInfo ?: continue
                val applicationInfo = providerInfo.applicationInfo
                if (applicationInfo != null && (applicationInfo.flags and 1) == 1) {
                    info = providerInfo
                    break
                }
            }
            val request: FontRequest? = if (info != null) {
                try {
                    val authority = info.authority
                    val packageName = info.packageName
                    // Every signature of the provider package goes into one list, which becomes
                    // the single certificate set of the FontRequest, tying the font request to
                    // those signatures.
                    val signatures = helper.getSigningSignatures(packageManager, packageName)
                    val list = ArrayList<ByteArray>()
                    for (signature in signatures) {
                        list.add(signature.toByteArray())
                    }
                    val certificates: List<List<ByteArray>> = Collections.singletonList(list)
                    FontRequest(authority, packageName, "emojicompat-emoji-font", certificates)
                } catch (e: PackageManager.NameNotFoundException) {
                    Log.wtf("emoji2.text.DefaultEmojiConfig", e)
                    null
                }
            } else {
                null
            }
            return if (request != null) FontRequestEmojiCompatConfig(context, request) else null
        }

        /**
         * Writes through TreeLog.logDebug instead of forest.log, but the same flag still silences
         * it.
         */
        @JvmStatic
        fun logPlain(msg: String) {
            if (logSilenced) return
            TreeLog.logDebug(msg)
        }

        /**
         * Joins the two parts with no separator, so prefix id= and msg 7 log id=7.
         */
        @JvmStatic
        fun logPlainPair(prefix: String, msg: String) {
            if (logSilenced) return
            TreeLog.logDebug(prefix + msg)
        }

        /**
         * Unlike logInfoDirect and logErrorXLog, this LogKit method checks logSilenced, so it
         * writes nothing after initLogging.
         */
        @JvmStatic
        fun logDebugXLog(msg: String) {
            if (logSilenced) return
            LogKit.ensureInitialized()
            LogKit.logger.log(3, msg)
        }

        /**
         * Joins the parts with one space through string templating, so a null second part prints
         * as the text null: a and null log a null.
         */
        @JvmStatic
        fun logDebugXLogPair(msg1: String, msg2: String?) {
            if (logSilenced) return
            val message = "$msg1 $msg2"
            LogKit.ensureInitialized()
            LogKit.logger.log(3, message)
        }

        /**
         * Both overloads log under TheRouter:: followed by the tag, so the tag Nav becomes
         * TheRouter::Nav.
         */
        @JvmStatic
        fun routerLog(tag: String, msg: String, action: Function0<*>?) {
            com.therouter.RouterLog.logger.invoke("TheRouter::" + tag, msg)
        }

        @JvmStatic
        fun routerLog(tag: String, msg: String) {
            com.therouter.RouterLog.logger.invoke("TheRouter::" + tag, msg)
        }

        /** 检查组件依赖图，存在循环依赖时抛出 [CyclicDependencyException]。 */
        @JvmStatic
        fun ResolveComponents(
            components: ArrayList<ComponentDefinition>,
        ) {

            // Maps each ProviderKey to the nodes that provide it: every type in a definition's
            // dependencies is registered with that definition's node, and the key's flag is true
            // for any scope other than 0. A scope 0 key allows one provider, so two scope 0
            // definitions listing the same type throw IllegalArgumentException. Definitions with
            // other scopes share one set under the flagged key.
            val providers = HashMap<ProviderKey, HashSet<ComponentNode>>(components.size)
            for (definition in components) {
                val node = ComponentNode(definition)
                for (type in definition.dependencies) {
                    val isWeak: Boolean = definition.scope == 0
                    val key = ProviderKey(type, isWeak.not())
                    if (!providers.containsKey(key)) {
                        providers[key] = HashSet()
                    }
                    val providerNodes = providers[key]
                    if (providerNodes!!.isNotEmpty() && isWeak ) {
                        throw IllegalArgumentException("Multiple components provide $type.")
                    }
                    providerNodes.add(node)
                }
            }


            for (nodes in providers.values) {
                for (node in nodes) {
                    // Edges are added only for requirements whose injection is 0, and kind 2 looks
                    // up the flagged key. A requirement that nobody provides is skipped, so
                    // missing providers are not reported here. Each edge is stored both ways: the
                    // requiring node's dependsOn and the provider's dependedBy.
                    for (dependency in node.definition.requirements) {
                        if (dependency.injection == 0) {
                            val isSet = dependency.kind == 2
                            val key = ProviderKey(dependency.qualifiedType, isSet)
                            val dependencyNodes: Set<ComponentNode> = providers.get(key) ?: continue
                            for (dependencyNode in dependencyNodes) {
                                node.dependsOn.add(dependencyNode)
                                dependencyNode.dependedBy.add(node)
                            }
                        }
                    }
                }
            }
            // allNodes is a set, so a node registered under several keys is counted once.
            val allNodes = HashSet<ComponentNode>()
            for (nodes in providers.values) {
                allNodes.addAll(nodes)
            }


            // Works inward from nodes that nothing depends on. A node is processed once its
            // dependedBy set is empty, and processing it removes it from each dependency's
            // dependedBy, which may free that dependency. Example: A requires B and B requires C,
            // so A goes first, then B, then C, and processedCount is 3. If A and B require each
            // other, neither is ever freed and the count stays 0.
            var processedCount = 0
            val toProcess = HashSet<ComponentNode>()
            for (node in allNodes) {
                if (node.dependedBy.isEmpty()) {
                    toProcess.add(node)
                }
            }
            while (toProcess.isNotEmpty()) {
                val node = toProcess.iterator().next()
                toProcess.remove(node)
                processedCount++
                for (dependency in node.dependsOn) {
                    dependency.dependedBy.remove(node)
                    if (dependency.dependedBy.isEmpty()) {
                        toProcess.add(dependency)
                    }
                }
            }


            // Only nodes that still have both a dependent and a dependency are reported. If A
            // requires B while B and C require each other, B and C are listed but A is not, since
            // it was processed. A node D that C requires is also left out, because it has no
            // dependencies of its own.
            if (processedCount != components.size) {
                val cyclicDependencies = ArrayList<ComponentDefinition>()
                for (node in allNodes) {
                    if (node.dependedBy.isNotEmpty() && node.dependsOn.isNotEmpty()) {
                        cyclicDependencies.add(node.definition)
                    }
                }
                throw CyclicDependencyException(cyclicDependencies)
            }
        }

        /**
         * Level 6 with no throwable, silenced like the other forest methods.
         */
        @JvmStatic
        fun logError(msg: String) {
            if (logSilenced) return
            TreeLog.forest.log(6, null, msg)
        }

        @JvmStatic
        fun logDebug(msg: String) {
            if (logSilenced) return
            TreeLog.forest.log(3, null, msg)
        }

        /**
         * Passes the throwable itself, with its toString() text as the message.
         */
        @JvmStatic
        fun logThrowable(throwable: Throwable) {
            if (logSilenced) return
            TreeLog.forest.log(6, throwable, throwable.toString())
        }

        /** The app's language settings, as requests send them. */
        @JvmStatic
        fun localeManager(): Companion = this

        /** The language the app shows ("en"): the one picked in the app, else the system's. */
        fun currentLanguage(): String = getAppLocale(application)?.language.orEmpty()

        /**
         * Hands arg to the forest as a separate argument next to msg instead of joining the
         * strings here.
         */
        @JvmStatic
        fun logErrorFormat(msg: String, arg: String) {
            if (logSilenced) return
            TreeLog.forest.log(6, null, msg, arg)
        }

        /**
         * Same as logThrowable but with the fixed message crash.
         */
        @JvmStatic
        fun logCrash(exception: Throwable) {
            if (logSilenced) return
            TreeLog.forest.log(6, exception, "crash")
        }

        /**
         * Not gated by logSilenced, so errors keep reaching LogKit after initLogging.
         */
        @JvmStatic
        fun logErrorXLog(msg: String) {
            LogKit.ensureInitialized()
            LogKit.logger.log(6, msg)
        }

        /**
         * A single element folds in one step: operation is called once with initial and the
         * element, and its result is returned.
         */
        @JvmStatic
        fun elementFold(
            element: CoroutineContextElement,
            initial: Any?,
            operation: Function2<Any?, CoroutineContextElement, Any?>
        ): Any? {
            return operation.invoke(initial, element)
        }

        /**
         * Returns the element only when its key equals key; any other key gives null.
         */
        @JvmStatic
        fun elementGet(element: CoroutineContextElement, key: CoroutineContextKey<*>): CoroutineContextElement? {
            if (element.key == key) {
                return element
            }
            return null
        }

        /** 获取应用应使用的语言：优先使用应用内切换的语言，未设置时返回系统语言。 */
        @JvmStatic
        fun getAppLocale(context: Context?): Locale? {
            // A null context gives null.
            if (context == null ) {
                return null
            }
            val prefs = context.getSharedPreferences("language_setting", Context.MODE_PRIVATE)
            // An empty or missing saved language means there is no in-app choice, so the system
            // locale is returned and RecyclerUtils.locale is not consulted.
            val language = prefs.getString("key_language", "")
            if (TextUtils.isEmpty(language)) {
                return LogKit.getSystemLocale(context)
            }
            // A cached locale, set by changeLanguage or by an earlier call, is returned without
            // reading the preferences again.
            if (RecyclerUtils.locale != null) {
                return RecyclerUtils.locale
            }
            // Builds the locale from the saved language and country, where country is empty when
            // none was saved: pt and BR give Locale(pt, BR). The result is cached for later calls.
            val language1 = context.getSharedPreferences("language_setting", Context.MODE_PRIVATE)
                .getString("key_language", "")
            val country = context.getSharedPreferences("language_setting", Context.MODE_PRIVATE)
                .getString("key_country", "")
            RecyclerUtils.locale = if (!TextUtils.isEmpty(language1)) Locale(language1!!, country!!) else LogKit.getLocale(context)
            return RecyclerUtils.locale
        }

        @JvmStatic
        fun getAppTag() :String{
            val key=androidx.media3.exoplayer.f_2.D(com.nornelix.daqiandy.app.DqApplication)
            // The version name must not be null, or version!! throws. The pieces from splitting it
            // at dots are appended with no separator, so a name 1.2.3 split into 1, 2 and 3 yields
            // the suffix 123.
            val version=AppUtils.getVersionName(AppContextHelper.getApp())
            @Suppress("UNCHECKED_CAST")
            val versionArray=StringUtils.split(version!!,arrayOf("."),0,6) as List<String>
            var versionbuilder = SpannableStringBuilder()
            for (numberStr in versionArray) {
                versionbuilder.append(numberStr)
            }
            // The tag is a fixed prefix, the key, an underscore, the channel name from AppUtils,
            // the _official_ marker and the version digits. It is logged with HashUtils.logValue
            // before being returned.
            val stringBuilder = HashUtils.concatTagParts("apk_2025_",key,"_",AppUtils.getUmengChannel(AppContextHelper.getApp()),"_official_").append(versionbuilder)
            val result = stringBuilder.toString()
            HashUtils.logValue("getAppTag===",result)
            return result
        }

        /**
         * Returns defaultValue when the key is absent.
         */
        @JvmStatic
        fun getBooleanValue(collector: MMKV, key: String?, defaultValue: Boolean): Boolean {
            collector.enableAutoKeyExpire(0)
            return collector.decodeBool(key, defaultValue)
        }

        /**
         * Every call reads the same lazy holder in AppConfig.lazyInstance, so all callers,
         * including apiClient and getApiClient, share one AppConfig. The casts throw if that
         * holder is not a Lazy holding an AppConfig.
         */
        @JvmStatic
        fun getInstance(): AppConfig = (AppConfig.lazyInstance as Lazy<*>).value as AppConfig

        /** [getInstance] under the names the mine and log-off repositories call. */
        @JvmStatic
        fun apiClient(): AppConfig = getInstance()

        @JvmStatic
        fun getApiClient(): AppConfig = getInstance()

        /** A debug line. */
        @JvmStatic
        fun debug(msg: String) = logDebug(msg)

        /** An error line that names where it comes from, such as a class. */
        @JvmStatic
        fun error(tag: String, msg: String) = logError("$tag: $msg")

        /** [error] under the name the HTTP error mapping calls. */
        @JvmStatic
        fun logErrorWithArg(tag: String, msg: String) = error(tag, msg)
    }
}
