/*
 * Gives a context element a fixed key and passes its fold, get, minusKey and plus calls to
 * AppHelper helpers, casting the untyped results back to the types the caller asked for.
 */
package app.coroutine

import app.logging2.AppHelper

public abstract class AbstractCoroutineContextElement(public override val key: CoroutineContextKey<*>) :  CoroutineContextElement {
    public override fun <R> fold(initial: R, operation: (R, CoroutineContextElement) -> R): R =
        @Suppress("UNCHECKED_CAST") (AppHelper.elementFold(this, initial) { acc, element -> operation(acc as R, element) } as R)
    public override operator fun <E : CoroutineContextElement> get(key: CoroutineContextKey<E>): E? =
        @Suppress("UNCHECKED_CAST") (AppHelper.elementGet(this, key) as E?)
    public override fun minusKey(key: CoroutineContextKey<*>): CoroutineContext =
        AppHelper.elementMinusKey(this, key)
    public override fun plus(context: CoroutineContext): CoroutineContext =
        AppHelper.elementPlus(this, context)
}
