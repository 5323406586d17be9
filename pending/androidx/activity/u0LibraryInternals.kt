/*
 * Keeps back-press callbacks in list b and sends a press or a cancel to the most recently added
 * enabled one, or runs fallback a when there is none. a(...) binds a callback to a lifecycle and
 * runs e(), which recomputes into g whether any callback is enabled. When that result changes on
 * API 33 and later, e() calls d(), which registers or unregisters the platform callback with
 * dispatcher e. Field c, when set, is used instead of the list search and is cleared by both b()
 * and c().
 */
package androidx.activity

// Outside libraries' internals, whole: a copy of the activity library's back-press dispatcher,
// which the served androidx.activity provides as OnBackPressedDispatcher. No app code constructs
// it; only t_2, t0_2 and s_2, also library internals, use it. This file stays out of the build.

import android.os.Build
import android.window.OnBackInvokedCallback
import android.window.OnBackInvokedDispatcher
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

/**
 * Sends back presses to the most recently added enabled callback, falling back to [a].
 */
class u0(@JvmField val a: Runnable) {

    /**
     * When non-null, b() and c() use this callback instead of searching the list, and then clear
     * it.
     */
    @JvmField
    var c: i0_2? = null

    /**
     * d() does nothing while this platform dispatcher is null.
     */
    @JvmField
    var e: OnBackInvokedDispatcher? = null

    /**
     * True while callback d is registered with e, so d() does not register or unregister twice.
     */
    @JvmField
    var f = false

    /**
     * Holds the last result of e(), and d() is called only when that result changes.
     */
    @JvmField
    var g = false

    @JvmField
    val b = kotlin.collections.h_2()

    @JvmField
    var d: OnBackInvokedCallback? = null

    init {
        val sdk = Build.VERSION.SDK_INT
        if (sdk >= 33) {
            val callback: OnBackInvokedCallback
            // API 34 and later build the callback from four handlers and API 33 from one; below
            // API 33, d stays null.
            if (sdk >= 34) {
                callback = r0_2.a.a(j0_2(this), k0_2(this), l0_2(this), m0_2(this))
            } else {
                callback = p0_2.a.a(n0_2(this))
            }
            d = callback
        }
    }

    fun a(owner: LifecycleOwner, onBackPressedCallback: i0_2) {
        val lifecycle = owner.lifecycle
        // A destroyed owner gets no callback bound and no recompute.
        if (lifecycle.currentState == Lifecycle.State.DESTROYED) {
            return
        }
        onBackPressedCallback.addCancellable(`OnBackPressedDispatcher$LifecycleOnBackPressedCancellable`(this,
                lifecycle, onBackPressedCallback))
        e()
        // Later changes to the callback's enabled state call e() through t0_2 kind 0, which keeps
        // g and the registration in step.
        onBackPressedCallback.`setEnabledChangedCallback$activity_release`(t0_2(0, this, u0::class.java,
                "updateEnabledCallbacks", "updateEnabledCallbacks()V", 0, 0))
    }

    fun b() {
        var callback = c
        if (callback == null) {
            val list: List<*> = b
            // The search walks from the end, so with [A enabled, B disabled] it picks A.
            val iterator = list.listIterator(list.size)
            var found: Any? = null
            while (iterator.hasPrevious()) {
                val candidate = iterator.previous()
                if ((candidate as i0_2).isEnabled) {
                    found = candidate
                    break
                }
            }
            callback = found as i0_2?
        }
        // c is cleared whether or not it was used.
        c = null
        callback?.handleOnBackCancelled()
    }

    fun c() {
        var callback = c
        if (callback == null) {
            val iterator = b.listIterator(b.d())
            var found: Any? = null
            while (iterator.hasPrevious()) {
                val candidate = iterator.previous()
                if ((candidate as i0_2).isEnabled) {
                    found = candidate
                    break
                }
            }
            callback = found as i0_2?
        }
        c = null
        if (callback != null) {
            callback.handleOnBackPressed()
            return
        }
        // Fallback a runs only when neither c nor any enabled callback exists.
        a.run()
    }

    fun d(hasEnabledCallbacks: Boolean) {
        val dispatcher = e
        if (dispatcher != null) {
            val callback = d
            if (callback != null) {
                val api = p0_2.a
                // Registration uses priority 0 and happens only on a change from false to true;
                // unregistration happens only on a change from true to false.
                if (hasEnabledCallbacks && !f) {
                    api.b(dispatcher, 0, callback)
                    f = true
                    return
                }
                if (!hasEnabledCallbacks && f) {
                    api.c(dispatcher, callback)
                    f = false
                }
            }
        }
    }

    fun e() {
        val previous = g
        var enabled = false
        val callbacks = b
        if (!callbacks.isEmpty()) {
            for (callback in callbacks) {
                if ((callback as i0_2).isEnabled) {
                    enabled = true
                    break
                }
            }
        }
        g = enabled
        // Below API 33, g still changes but no platform call is made.
        if (enabled != previous && Build.VERSION.SDK_INT >= 33) {
            d(enabled)
        }
    }
}
