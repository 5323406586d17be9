/*
 * Acts as a coroutine context element that sends every uncaught exception to
 * AriaManagerHelper.reportError under the fixed tag uncaught_control_operation. The context the
 * exception came from is ignored.
 */
package com.nornelix.daqiandy.download;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class CoroutineExceptionLogger extends kotlin.coroutines.AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    /**
     * The key decides how the context finds this element. Coroutines consult it as an exception
     * handler only when the key is CoroutineExceptionHandler.Key.
     */
    public CoroutineExceptionLogger(kotlin.coroutines.CoroutineContext.Key<?> key) {
        super(key);
    }

    @Override
    public final void handleException(kotlin.coroutines.CoroutineContext context, Throwable exception) {
        AriaManagerHelper.reportError("uncaught_control_operation", exception);
    }
}
