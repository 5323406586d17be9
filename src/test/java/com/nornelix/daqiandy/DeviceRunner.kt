package com.nornelix.daqiandy

import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.internal.AndroidSandbox
import org.robolectric.internal.bytecode.InstrumentationConfiguration
import org.robolectric.internal.bytecode.Sandbox
import java.lang.reflect.Method

/**
 * Robolectric as the device the app starts on: as a device does between attachBaseContext and
 * onCreate, it creates the manifest's content providers (Firebase's start-up provider among them)
 * before the application's onCreate. It also loads `kotlin.*` classes into the Android sandbox: the
 * app has its own classes in those packages (kotlin.collections.ScreenHelpers, kotlin.jvm.internal.SharedHelpers, ...)
 * whose methods take Android types, which the sandbox must load from one place.
 *
 * The app's singletons outlive each test's application in the sandbox, so before each test what
 * they kept from the one before goes, as on a fresh install: the key-value stores and the two
 * databases are emptied in place (the app's objects still hold them), and the signed-in user and
 * the stack of open screens are forgotten; androidx.startup's provider starts WorkManager and the
 * process lifecycle anew for each application.
 */
class DeviceRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: Method) {
        val environment = (sandbox as AndroidSandbox).testEnvironment
        environment.javaClass.getMethod("setInstallContentProviders", Boolean::class.javaPrimitiveType)
            .invoke(environment, true)
        forgetEarlierTests(sandbox.robolectricClassLoader)
        super.beforeTest(sandbox, method, bootstrappedMethod)
    }

    private fun forgetEarlierTests(loader: ClassLoader) {
        fun field(type: String, name: String) =
            Class.forName(type, true, loader).getDeclaredField(name).apply { isAccessible = true }
        val stores = field("com.tencent.mmkv.MMKV", "stores").get(null) as Map<*, *>
        // Nothing of the app has run yet.
        if (stores.isEmpty()) return
        stores.values.forEach { it!!.javaClass.getMethod("clearAll").invoke(it) }
        field("app.store.UserSession", "currentUser").set(null, null)
        field("app.store.UserSession", "userLoaded").set(null, false)
        val screens = Class.forName("com.nornelix.daqiandy.app.ActivityStackRegistry", true, loader)
        screens.getMethod("setActivityStack", java.util.Stack::class.java).invoke(screens.getMethod("getInstance").invoke(null), null)
        for (type in listOf("com.nornelix.daqiandy.room.AppDatabase", "com.nornelix.daqiandy.log.room.LoggerAppDatabase")) {
            val db = field(type, "INSTANCE").get(null) ?: continue
            if (db.javaClass.getMethod("isOpen").invoke(db) != true) continue
            // Room empties a database only off the main thread.
            var failure: Throwable? = null
            Thread { failure = runCatching { db.javaClass.getMethod("clearAllTables").invoke(db) }.exceptionOrNull() }
                .apply { start(); join() }
            failure?.let { throw it }
        }
        // androidx.startup's provider starts WorkManager and the process lifecycle again for the new
        // application, as in a new process: the last application's go (WorkManager refuses a second
        // start), and the lifecycle forgets screens that earlier tests destroyed without stopping.
        field("androidx.startup.AppInitializer", "sInstance").set(null, null)
        val work = Class.forName("androidx.work.impl.WorkManagerImpl", true, loader)
        work.getMethod("getInstance").invoke(null)?.let { old ->
            val configuration = work.getMethod("getConfiguration").invoke(old)
            for (executor in listOf("getExecutor", "getTaskExecutor"))
                (configuration.javaClass.getMethod(executor).invoke(configuration) as? java.util.concurrent.ExecutorService)?.shutdown()
        }
        for (name in listOf("sDelegatedInstance", "sDefaultInstance")) field(work.name, name).set(null, null)
        val process = Class.forName("androidx.lifecycle.ProcessLifecycleOwner", true, loader)
        val owner = process.getMethod("get").invoke(null)
        for ((name, value) in listOf("startedCounter" to 0, "resumedCounter" to 0, "pauseSent" to true, "stopSent" to true, "registry" to
            Class.forName("androidx.lifecycle.LifecycleRegistry", true, loader).getConstructor(Class.forName("androidx.lifecycle.LifecycleOwner", true, loader)).newInstance(owner)))
            field(process.name, name).set(owner, value)
        // The event logger's waits after an upload count on the last test's clock.
        val events = Class.forName("com.nornelix.daqiandy.log.LogEventManager", true, loader).getMethod("getInstance").invoke(null)
        val logger = field(events.javaClass.name, "logEventUtilsDelegate").get(events)
        val lazy = Class.forName("kotlin.Lazy", true, loader)
        if (lazy.getMethod("isInitialized").invoke(logger) == true) {
            val utils = lazy.getMethod("getValue").invoke(logger)
            for (name in listOf("nextBackgroundUploadAt", "nextNetworkUploadAt")) field(utils.javaClass.name, name).set(utils, 0L)
        }
    }

    override fun createClassLoaderConfig(method: FrameworkMethod): InstrumentationConfiguration {
        val builder = InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
        builder.packagesToNotAcquire.remove("kotlin.")
        return builder.build()
    }
}
