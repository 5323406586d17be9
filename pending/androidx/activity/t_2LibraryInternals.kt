package androidx.activity

// Outside libraries' internals, whole: the activity library's lazy back-dispatcher factory
// (ComponentActivity's onBackPressedDispatcher), which the served androidx.activity holds. No app
// code constructs it. This file stays out of the build.

import android.os.Build
import android.os.Handler
import android.os.Looper
import functions.Producer

/**
 * Creates the activity's back dispatcher and, on API 33 and later, registers it
 * with the back invoker on the main thread.
 */
class t_2(@JvmField internal val `this$0`: ComponentActivity) : kotlin.jvm.internal.Lambda<Any?>(0), Producer {

    override fun invoke(): Any? {
        val fallback = d_2(`this$0`, 1)
        val dispatcher = u0(fallback)
        if (Build.VERSION.SDK_INT >= 33) {
            // Registration with the back invoker must happen on the main thread. Off it, the work
            // is posted and the dispatcher is returned before registration takes place.
            if (Looper.myLooper() != Looper.getMainLooper()) {
                val mainLooper = Looper.getMainLooper()
                Handler(mainLooper).post(s_2(`this$0`, dispatcher, 0))
                return dispatcher
            }
            ComponentActivity.`_access$addObserverForBackInvoker`(`this$0`, dispatcher)
        }
        return dispatcher
    }
}
