/*
 * Passes the value currently held in the reference to the callback.
 */
package com.nornelix.daqiandy.ui.livetv

import kotlin.jvm.internal.Ref

suspend fun NotifyStateCallbackTask(callback: (Boolean) -> Unit, loginState: Ref.ObjectRef<Boolean>) {
    callback.invoke(loginState.element)
}
