/*
 * A singleton context holding no elements: fold returns the seed, get returns null, plus yields
 * the other context unchanged and minusKey returns itself.
 */
package app.coroutine

import java.io.Serializable

public object EmptyCoroutineContext : CoroutineContext, Serializable {
    private const val serialVersionUID: Long = 0
    /**
     * Swaps any deserialized copy for the single object, so identity checks against it still hold
     * after Java serialization.
     */
    private fun readResolve(): Any = EmptyCoroutineContext
    public override fun <R> fold(initial: R, operation: (R, CoroutineContextElement) -> R): R = initial
    public override fun <E : CoroutineContextElement> get(key: CoroutineContextKey<E>): E? = null
    public override fun plus(context: CoroutineContext): CoroutineContext = context
    public override fun minusKey(key: CoroutineContextKey<*>): CoroutineContext = this
    public override fun hashCode(): Int = 0
    public override fun toString(): String = "EmptyCoroutineContext"
}
