package app.coroutine

import app.logging2.AppHelper

/**
 * The key is fixed at construction, and all four context operations delegate to AppHelper with
 * this element as the receiver.
 */
public abstract class AbstractCoroutineContextElement(public override val key: CoroutineContextKey<*>) :  CoroutineContextElement {
    public override fun <R> fold(initial: R, operation: (R, CoroutineContextElement) -> R): R =
        AppHelper.foldContext(this, initial, operation)
    public override operator fun <E : CoroutineContextElement> get(key: CoroutineContextKey<E>): E? =
        AppHelper.getContextElement(this, key)
    public override fun minusKey(key: CoroutineContextKey<*>): CoroutineContext =
        AppHelper.minusContextKey(this, key)
    public override fun plus(context: CoroutineContext): CoroutineContext =
        AppHelper.plusContext(this, context)
}
