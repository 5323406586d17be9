/*
 * Turns one of four qualified Firebase executors into a coroutine dispatcher. A registrar's index
 * picks which executor create fetches from the component container, and the companion holds one
 * prebuilt registrar per index.
 */
package app.common

import com.google.firebase.annotations.concurrent.Background as BackgroundExecutor
import com.google.firebase.annotations.concurrent.Blocking as BlockingExecutor
import com.google.firebase.annotations.concurrent.Lightweight as LightweightExecutor
import com.google.firebase.annotations.concurrent.UiThread as UiExecutor
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory as ComponentRegistrar
import com.google.firebase.components.Qualified
import kotlinx.coroutines.asCoroutineDispatcher
import java.util.concurrent.Executor

class DispatcherRegistrar(val index: Int) : ComponentRegistrar<Any?> {
    /**
     * Index 0 maps to the Lightweight executor, 1 to UiThread, 2 to Background, and every other
     * value, including 3 and negatives, to Blocking. Each branch wraps the executor with
     * asCoroutineDispatcher.
     */
    override fun create(container: ComponentContainer): Any? {
        if (index == 0) {
            val application: Any
            application =
                container.get(Qualified(LightweightExecutor::class.java, Executor::class.java))
            return (application as Executor).asCoroutineDispatcher()
        } else if (index != 1) {
            if (index == 2) {
                val application: Any =
                    container.get(Qualified(BackgroundExecutor::class.java, Executor::class.java))
                return (application as Executor).asCoroutineDispatcher()
            }
            val application: Any =
                container.get(Qualified(BlockingExecutor::class.java, Executor::class.java))
            return (application as Executor).asCoroutineDispatcher()
        } else {
            val application: Any =
                container.get(Qualified(UiExecutor::class.java, Executor::class.java))
            return (application as Executor).asCoroutineDispatcher()
        }
    }

    companion object {
        /**
         * Indices 0 to 3 reach each of the four executor branches in create once.
         */
        val first: DispatcherRegistrar
        val second: DispatcherRegistrar
        val third: DispatcherRegistrar
        val fourth: DispatcherRegistrar

        init {
            first = DispatcherRegistrar(0)
            second = DispatcherRegistrar(1)
            third = DispatcherRegistrar(2)
            fourth = DispatcherRegistrar(3)
        }
    }
}
