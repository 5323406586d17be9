package app.common

import app.components.ComponentRegistrar
import app.components.Qualified
import app.container.ComponentContainer
import app.executors.BackgroundExecutor
import app.executors.BlockingExecutor
import app.executors.LightweightExecutor
import app.executors.UiExecutor
import kotlinx.coroutines.asCoroutineDispatcher
import java.util.concurrent.Executor

class DispatcherRegistrar(val index: Int) : ComponentRegistrar {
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
