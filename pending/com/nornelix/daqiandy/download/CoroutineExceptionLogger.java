package com.nornelix.daqiandy.download;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class CoroutineExceptionLogger extends lq.a_2 implements CoroutineExceptionHandler {
    public CoroutineExceptionLogger(lq.h_2 key) {
        super(key);
    }

    @Override
    public final void handleException(kotlin.coroutines.CoroutineContext context, Throwable exception) {
        AriaManagerHelper.reportError("uncaught_control_operation", exception);
    }
}
