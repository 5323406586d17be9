/*
 * Calls a static ViewBinding inflate method by reflection. Mode 0 passes the inflater, parent and
 * attach flag; any other mode passes only the inflater, so the one-argument form drops parent and
 * attachToRoot.
 */
package app.support2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import kotlin.jvm.functions.Function3
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

/**
 * mode 0 은 3-인자 inflate, 그 외에는 1-인자 inflate 를 리플렉션으로 호출한다.
 */
internal class InflateInvoker(val mode: Int, val inflateMethod: Method) : Function3<LayoutInflater, ViewGroup?, Boolean, ViewBinding> {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToRoot: Boolean): ViewBinding = when (mode) {
        0 -> {
            // A null receiver works because inflate is static.
            val args = arrayOf<Any?>(inflater, parent, attachToRoot)
            try {
                @Suppress("UNCHECKED_CAST")
                inflateMethod.invoke(null, *args) as ViewBinding
            } catch (e: InvocationTargetException) {
                // Unwraps the reflection wrapper so callers see the exception thrown by inflate
                // itself.
                throw e.targetException ?: e
            }
        }
        else -> {
            val args = arrayOf<Any?>(inflater)
            try {
                @Suppress("UNCHECKED_CAST")
                inflateMethod.invoke(null, *args) as ViewBinding
            } catch (e: InvocationTargetException) {
                throw e.targetException ?: e
            }
        }
    }
}
