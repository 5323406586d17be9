package app.ui.controller

import app.dispatch.w1_2
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.GestureDetector
import androidx.camera.core.impl.d1_2
import androidx.camera.core.impl.k1_2
import androidx.camera.core.impl.l1_2
import androidx.camera.core.impl.r1_2
import androidx.camera.core.impl.r2_2
import androidx.camera.core.impl.s1
import androidx.camera.core.impl.s2_2
import androidx.camera.core.impl.u2_2
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.internal.p0_2
import com.google.android.gms.common.api.internal.r0_2
import java.util.IdentityHashMap
import java.util.UUID
import kotlinx.coroutines.v_2
import org.json.JSONException

/**
 * The code moved out of [ActionHandler] that is outside libraries' own: CameraX's preview config
 * builder, Google sign-in's account storage and API client callbacks, WorkManager's data builder
 * values, the lifecycle job map and a gesture detector. It stays out of the build.
 */
class ActionHandlerLibraryInternals(
    @JvmField val target: Any,
    @JvmField var kind: Int
) : r2_2, p0_2 {
    override fun a(data: Bundle?) {
    }

    override fun c() {
        val client = target as r0_2
        // Disconnects every value in f before x.p is reset.
        client.f.values.forEach { it.disconnect() }
        client.x.p = emptySet()
    }

    override fun d(): k1_2 {
        return target as l1_2
    }

    /**
     * Rebuilds client.v and runs it while holding client.a, then signals client.b. The unlock in
     * finally releases the lock even if the build or c() throws.
     */
    override fun i() {
        val client = target as r0_2
        client.a.lock()
        try {
            client.v = com.google.android.gms.common.api.internal.AvailabilityCheck(
                client,
                client.s,
                client.t,
                client.d,
                client.u,
                client.a,
                client.c
            )
            client.v.c()
            client.b.signalAll()
        } finally {
            client.a.unlock()
        }
    }

    override fun k(result: ConnectionResult, i: com.google.android.gms.common.api.i_2, b: Boolean) {
    }

    override fun m(): s2_2 {
        return s1(r1_2.a(target as l1_2))
    }

    override fun n(i: Int) {
    }

    override fun o(): Boolean {
        return true
    }

    /**
     * Always throws, so this path never returns a value.
     */
    override fun p(d: com.google.android.gms.common.api.internal.d_2): com.google.android.gms.common.api.internal.d_2 {
        throw IllegalStateException(
            "GoogleApiClient is not connected yet."
        )
    }

    /**
     * Lookups use identity, not equals, so the exact owner instance must be passed.
     */
    @Synchronized
    fun getJob(owner: Any): v_2? {
        return (target as IdentityHashMap<Any, v_2?>)[owner]
    }

    /**
     * Accepts only null, Boolean, Byte, Int, Long, Float, Double, String and arrays of these.
     * Short, Char and anything else throw IllegalArgumentException.
     */
    fun putValue(value: Any?, key: String) {
        val map = target as HashMap<String, Any?>
        if (value == null) {
            map[key] = null
            return
        }
        when (value) {
            is Boolean, is Byte, is Int, is Long, is Float, is Double, is String -> {
                map[key] = value
                return
            }
            is BooleanArray -> {
                // Primitive arrays are stored boxed; for example, an IntArray of 1 and 2 is kept
                // as an Array<Int> of 1 and 2.
                map[key] = value.toTypedArray()
                return
            }
            is ByteArray -> {
                map[key] = value.toTypedArray()
                return
            }
            is IntArray -> {
                map[key] = value.toTypedArray()
                return
            }
            is LongArray -> {
                map[key] = value.toTypedArray()
                return
            }
            is FloatArray -> {
                map[key] = value.toTypedArray()
                return
            }
            is DoubleArray -> {
                map[key] = value.toTypedArray()
                return
            }
            else -> {
                val valueClass = value.javaClass
                if (valueClass == Array<Boolean>::class.java || valueClass == Array<Byte>::class.java
                    || valueClass == Array<Int>::class.java || valueClass == Array<Long>::class.java
                    || valueClass == Array<Float>::class.java || valueClass == Array<Double>::class.java
                    || valueClass == Array<String>::class.java
                ) {
                    map[key] = value
                    return
                }
                throw IllegalArgumentException("Key $key has invalid type $valueClass")
            }
        }
    }

    /**
     * Stops at the first invalid value, and entries copied before it stay in the map.
     */
    fun putAll(bundle: HashMap<String, Any?>) {
        for ((key, value) in bundle) {
            putValue(value, key)
        }
    }

    @Synchronized
    fun removeJob(lifecycle: Any, job: v_2) {
        val lifecycleMap = target as IdentityHashMap<Any, v_2?>
        // Removes the entry only when the stored job is this exact one, so a newer job for the
        // same lifecycle stays.
        if (lifecycleMap[lifecycle] === job) {
            lifecycleMap.remove(lifecycle)
        }
    }

    fun clearStorage() {
        // Holds both this handler's monitor and the storage lock while clearing. apply() finishes
        // the disk write asynchronously.
        synchronized(this) {
            val storage = target as AccountStorage

            storage.lock.lock()
            try {
                storage.preferences.edit().clear().apply()
            } finally {
                storage.lock.unlock()
            }
        }
    }

    /**
     * Loads the saved account first. Without a default account name it stops there.
     */
    constructor(context: Context) : this(AccountStorage.getInstance(context), 0) {
        val storage = target as AccountStorage
        storage.loadSavedAccount()
        val accountName = storage.getFromStore("defaultGoogleSignInAccount")

        if (TextUtils.isEmpty(accountName)) {
            return
        }

        val signInOptionsKey = AccountStorage.prefKey(
            "googleSignInOptions",
            accountName
        )
        val signInOptionsString = storage.getFromStore(signInOptionsKey)
        if (signInOptionsString != null) {
            try {
                // A JSON parse failure is swallowed, so construction still succeeds.
                GoogleSignInOptions.d(signInOptionsString)
            } catch (jsonException: JSONException) {
            }
        }
    }

    constructor(
        context: Context,
        gestureListener: GestureDetector.SimpleOnGestureListener
    ) : this(GestureDetector(context, gestureListener, null), 3)

    /**
     * Kind 4 gives a String-keyed map for putValue and putAll. Kind 8 gives an identity map for
     * getJob and removeJob.
     */
    constructor(registry: Int) : this(
        when (registry) {
            4 -> HashMap<String, Any?>()
            8 -> IdentityHashMap<Any, Any>()
            else -> l1_2.d()
        },
        registry
    ) {
        // Any other kind builds the preview configuration and becomes kind 1
        if (registry != 4 && registry != 8) {
            kind = 1
            configurePreview(target as l1_2)
        }
    }

    constructor(config: l1_2) : this(config, 1) {
        configurePreview(config)
    }

    private fun configurePreview(config: l1_2) {
        // A preset target class other than w1_2 is rejected before any value is written.
        val targetClass = config.j(j0.l.x7, null) as Class<*>?
        if (targetClass != null && targetClass != w1_2::class.java) {
            throw IllegalArgumentException("Invalid target class configuration for $this: $targetClass")
        }

        val useCaseMode = u2_2.PREVIEW
        config.m(s2_2.k7, useCaseMode)

        config.m(j0.l.x7, w1_2::class.java)

        val targetName = config.j(j0.l.w7, null)
        if (targetName == null) {
            // The random UUID suffix keeps generated target names distinct between instances.
            val targetNameString = "${w1_2::class.java.canonicalName}-${UUID.randomUUID()}"
            config.m(j0.l.w7, targetNameString)
        }

        val sessionCaptureOptionsUnpacker = config.j(d1_2.T6, -1) as Int
        // -1 means unset; an existing value is kept, otherwise 2 is stored.
        if (sessionCaptureOptionsUnpacker == -1) {
            config.m(d1_2.T6, 2)
        }
    }

    companion object {
        @JvmField
        var sInstance: ActionHandler? = null

        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): ActionHandler {
            // The application context is used so the shared instance keeps no Activity alive.
            val applicationContext = context.applicationContext
            synchronized(ActionHandler::class.java) {
                var instance = sInstance
                if (instance == null) {
                    instance = ActionHandler(applicationContext)
                    sInstance = instance
                }
                return instance
            }
        }
    }
}
