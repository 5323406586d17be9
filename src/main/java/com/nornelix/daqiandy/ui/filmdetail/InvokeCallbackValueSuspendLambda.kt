/*
 * Passes the ObjectRef's element, read at call time, to the callback on the caller's thread.
 */
package com.nornelix.daqiandy.ui.filmdetail

import kotlin.jvm.internal.Ref

internal suspend fun invokeCallbackValueSuspendLambda(callback: (Any?) -> Unit, ref: Ref.ObjectRef<Any?>) {
    callback.invoke(ref.element)
}
