package lb

import java.util.concurrent.Executor
import java.util.concurrent.Executors

/** The background executor of the indexing work. */
object i_2 {
    private val executor: Executor by lazy { Executors.newSingleThreadExecutor() }

    @JvmStatic
    fun c(): Executor = executor
}
