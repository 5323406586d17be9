/*
 * Routes one fixed integer mode to one of several behaviours behind four interfaces. apply_2
 * encodes an s2_2 log to UTF-8 bytes and ignores the mode. c switches on a per-mode feature and
 * branches on the mode, as does g, which picks one of three TransportRegistrar factories for a
 * container. j sets a view's horizontal padding from window insets and also ignores the mode. In
 * c, several branches share one pattern: skip a target flagged by
 * gc.CrashShieldHandler.isObjectCrashing, update static state inside try, and pass any Throwable
 * to handleThrowable.
 */
package app.util3

// Outside libraries' internals, whole: the modes of this FeatureDispatcher serve the Facebook SDK's
// feature manager (its crash, ANR, error, event and IAP reporters switched on by feature flags),
// the data-transport encoder and window insets compat. No app code constructs it; only
// DelegatingCallback, also library internals, reads one. This file stays out of the build.

import android.view.View
import androidx.core.view.k2
import androidx.core.view.o2_2
import androidx.core.view.y_2
import com.google.firebase.datatransport.TransportRegistrar
import java.nio.charset.Charset
import kotlin.collections.ScreenHelpers
import lh.s2_2
import org.json.JSONException

/**
 * mode is immutable after construction. Values 0 to 13 pick a branch in c, and 15 and 16 pick a
 * branch in g. Any other value takes the else branch of whichever method is called.
 */
class FeatureDispatcher(@JvmField val mode: Int) : bc.g_2, wc.e_2, ch.f_2, y_2 {
    override
    /**
     * The unchecked cast throws ClassCastException for a null request or any request that is not
     * an s2_2. The encoder's string is turned into bytes with an explicit UTF-8 charset rather
     * than the platform default.
     */
    fun apply_2(request: Any?): ByteArray {
        val log = request as s2_2
        return mh.a_2.a.b(log).toByteArray(Charset.forName("UTF-8"))
    }

    // Each mode switches on its own feature once the callback reports it as enabled.
    override fun c(enabled: Boolean) {
        when (mode) {
            // Modes 0, 8 to 11 and 13 make a single static call with no crash guard and no try, so
            // anything thrown there reaches the caller of c.
            0 -> if (enabled) {
                ub.p_2.a()
            }

            // Features flagged by gc.CrashShieldHandler.isObjectCrashing are skipped. Failures are passed to gc.CrashShieldHandler.handleThrowable instead of
            // propagating.
            1 -> if (enabled && !gc.CrashShieldHandler.isObjectCrashing(vb.i_2::class.java)) {
                // The outer try guards the class, and the inner try guards its member a. A failure
                // while loading settings is handled against a alone, so b is still computed
                // afterwards from c and d.
                try {
                    // b is set to true only when c or d is non-empty. If settings leave both
                    // empty, b stays false and the next enabled call fetches settings again.
                    if (!vb.i_2.b) {
                        if (!gc.CrashShieldHandler.isObjectCrashing(vb.i_2.a)) {
                            try {
                                // bc.q_2.k may return null; the safe call then skips loading, and
                                // b is still derived from whatever c and d already hold.
                                val settings = bc.q_2.k(com.facebook.FacebookSdk.getApplicationId(), false)
                                settings?.let { vb.i_2.a.a(it.q) }
                            } catch (throwable: Throwable) {
                                gc.CrashShieldHandler.handleThrowable(vb.i_2.a, throwable)
                            }
                        }
                        vb.i_2.b = vb.i_2.c.isNotEmpty() ||
                                vb.i_2.d.isNotEmpty()
                    }
                } catch (throwable: Throwable) {
                    gc.CrashShieldHandler.handleThrowable(vb.i_2::class.java, throwable)
                }
            }

            2 -> if (enabled && !gc.CrashShieldHandler.isObjectCrashing(vb.f_2::class.java)) {
                try {
                    // b is set before a.a() runs, so it stays true even when a.a() throws and the
                    // handler takes over.
                    vb.f_2.b = true
                    vb.f_2.a.a()
                } catch (throwable: Throwable) {
                    gc.CrashShieldHandler.handleThrowable(vb.f_2::class.java, throwable)
                }
            }

            3 -> if (enabled && !gc.CrashShieldHandler.isObjectCrashing(vb.d_2::class.java)) {
                try {
                    if (!gc.CrashShieldHandler.isObjectCrashing(vb.d_2.a)) {
                        try {
                            val settings = bc.q_2.k(com.facebook.FacebookSdk.getApplicationId(), false)
                            // When settings are null or the fetch throws, c keeps its earlier
                            // value, so b is set from that earlier value. An earlier non-null c
                            // can still mark b true.
                            settings?.let { vb.d_2.c = it.m }
                        } catch (throwable: Throwable) {
                            gc.CrashShieldHandler.handleThrowable(vb.d_2.a, throwable)
                        }
                    }
                    if (vb.d_2.c != null) {
                        vb.d_2.b = true
                    }
                } catch (throwable: Throwable) {
                    gc.CrashShieldHandler.handleThrowable(vb.d_2::class.java, throwable)
                }
            }

            4 -> if (enabled && !gc.CrashShieldHandler.isObjectCrashing(vb.b_2::class.java)) {
                try {
                    if (!gc.CrashShieldHandler.isObjectCrashing(vb.b_2.a)) {
                        try {
                            val settings = bc.q_2.k(com.facebook.FacebookSdk.getApplicationId(), false)
                            if (settings != null) {
                                // A null result from ScreenHelpers.m leaves any earlier c in place
                                // rather than clearing it.
                                val filterNames = ScreenHelpers.m(settings.n)
                                if (filterNames != null) {
                                    vb.b_2.c =
                                        filterNames
                                }
                            }
                        } catch (throwable: Throwable) {
                            gc.CrashShieldHandler.handleThrowable(vb.b_2.a, throwable)
                        }
                    }
                    val suggestedEvents = vb.b_2.c
                    // b becomes true only for a non-null, non-empty c. A c that is null or empty
                    // leaves b as it was, and this branch never sets it to false.
                    if (suggestedEvents != null && suggestedEvents.isNotEmpty()) {
                        vb.b_2.b = true
                    }
                } catch (throwable: Throwable) {
                    gc.CrashShieldHandler.handleThrowable(vb.b_2::class.java, throwable)
                }
            }

            5 -> if (enabled && !gc.CrashShieldHandler.isObjectCrashing(vb.g_2::class.java)) {
                try {
                    vb.g_2.a.a()
                    // Unlike mode 6, this branch never resets b to false when c is empty after
                    // a().
                    if (vb.g_2.c.isNotEmpty()) {
                        vb.g_2.b = true
                    }
                } catch (throwable: Throwable) {
                    gc.CrashShieldHandler.handleThrowable(vb.g_2::class.java, throwable)
                }
            }

            6 -> if (enabled && !gc.CrashShieldHandler.isObjectCrashing(vb.h_2::class.java)) {
                try {
                    vb.h_2.a.a()
                    // b is recomputed on every enabled call. It can drop from true back to false
                    // when both c and d are empty after a() runs.
                    if (vb.h_2.c.isNotEmpty() || vb.h_2.d.isNotEmpty()) {
                        vb.h_2.b = true
                    } else {
                        vb.h_2.b = false
                    }
                } catch (throwable: Throwable) {
                    gc.CrashShieldHandler.handleThrowable(vb.h_2::class.java, throwable)
                }
            }

            7 -> if (enabled) {
                // The request path is the application id followed by /cloudbridge_settings, sent
                // as GET. The request is logged under APP_EVENTS before d() is called on it. Only
                // JSONException is caught and logged, so any other exception propagates out of c.
                val behavior = lb.v_2.APP_EVENTS
                try {
                    val callback = com.facebook.appevents.cloudbridge.b_2(0)
                    val request = lb.q_2(null, com.facebook.FacebookSdk.getApplicationId() + "/cloudbridge_settings", null, lb.u_2.GET, callback)
                    zh.d_2.v(
                        behavior, "com.facebook.appevents.cloudbridge.c",
                        " \n\nCreating Graph Request: \n=============\n%s\n\n ", arrayOf<Any?>(request)
                    )
                    request.d()
                } catch (e: JSONException) {
                    zh.d_2.v(
                        behavior, "com.facebook.appevents.cloudbridge.c",
                        " \n\nGraph Request Exception: \n=============\n%s\n\n ", arrayOf<Any?>(e2.a_2.H(e))
                    )
                }
            }

            8 -> if (enabled) {
                com.facebook.appevents.gps.ara.d_2.b(
                )
            }

            9 -> if (enabled) {
                sb.b_2.a()
            }

            10 -> if (enabled) {
                tb.b_2.a()
            }

            11 -> if (enabled) {
                vb.l.a()
            }

            12 -> if (enabled && !gc.CrashShieldHandler.isObjectCrashing(zb.b_2::class.java)) {
                try {
                    // As in mode 2, b is set first and stays true if a.b() throws.
                    zb.b_2.b = true
                    zb.b_2.a.b()
                } catch (throwable: Throwable) {
                    gc.CrashShieldHandler.handleThrowable(zb.b_2::class.java, throwable)
                }
            }

            13 -> if (enabled) {
                xb.d_2.b()
            }

            else -> {
                // Every mode outside 0 to 13 lands here, including 15 and 16 used by g. This is
                // the only branch that also acts on enabled being false, setting f to match
                // enabled each time.
                if (enabled) {
                    if (!gc.CrashShieldHandler.isObjectCrashing(ob.AppIndexingState::class.java)) {
                        try {
                            ob.AppIndexingState.f.set(true)
                        } catch (throwable: Throwable) {
                            gc.CrashShieldHandler.handleThrowable(ob.AppIndexingState::class.java, throwable)
                        }
                    }
                } else if (!gc.CrashShieldHandler.isObjectCrashing(ob.AppIndexingState::class.java)) {
                    try {
                        ob.AppIndexingState.f.set(false)
                    } catch (throwable: Throwable) {
                        gc.CrashShieldHandler.handleThrowable(ob.AppIndexingState::class.java, throwable)
                    }
                }
            }
        }
    }

    /**
     * Modes 15 and 16 select c and b. Every other mode falls to a, so an instance built with mode
     * 0 returns TransportRegistrar.a(container).
     */
    override fun g(container: cb.a_2): Any? =
        when (mode) {
            15 -> {
                TransportRegistrar.c(container)
            }

            16 -> {
                TransportRegistrar.b(container)
            }

            else -> {
                TransportRegistrar.a(container)
            }
        }

    /**
     * Only left and right padding come from the insets, each the larger of the system-bar and
     * cutout value on that side. Top and bottom keep the view's current padding. For example,
     * system left 0 and cutout left 88 give a left padding of 88. The same insets object is
     * returned unchanged.
     */
    override fun j(view: View, insets: o2_2): o2_2
    {
        val rootWindowInsets = insets
        val navBarInsets: k2 = rootWindowInsets.a
        // 519: system bar types, 128: display cutout
        val systemInsets = navBarInsets.f(519)
        val displayCutoutInsets = navBarInsets.f(128)
        val left = maxOf(systemInsets.a, displayCutoutInsets.a)
        val paddingLeft = left
        val sh = view.paddingTop
        val right = maxOf(systemInsets.c, displayCutoutInsets.c)
        val paddingRight = right
        val sb = view.paddingBottom
        view.setPadding(paddingLeft, sh, paddingRight, sb)
        return insets
    }
}
