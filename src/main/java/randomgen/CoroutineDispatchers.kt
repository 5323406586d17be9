package randomgen

import kotlin.random.Random

/** The random source shared by the app's helpers. */
object CoroutineDispatchers {
    @JvmField
    val random: Random = Random.Default
}
