/*
 * Holds a kind and a value. The kind-only constructor makes the value a coroutine scope on the
 * main dispatcher, which launchCoroutine uses to run work on the IO dispatcher wrapped in try,
 * catch and finally handlers.
 */
package com.nornelix.daqiandy.activities;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public abstract class AnnotationValueHolder {
    public final int kind;
    public final Object value;

    public AnnotationValueHolder(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    /**
     * The scope rests on a SupervisorJob, so one failed child coroutine does not cancel its
     * siblings.
     */
    public AnnotationValueHolder(int kind) {
        this.kind = kind;
        switch (kind) {
            default:
                kotlin.coroutines.CoroutineContext coroutineContext = kotlinx.coroutines.SupervisorKt.SupervisorJob(null);
                kotlinx.coroutines.Dispatchers coroutineDispatchers = kotlinx.coroutines.Dispatchers.INSTANCE;
                this.value = kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(coroutineContext.plus(kotlinx.coroutines.Dispatchers.getMain()));
                return;
        }
    }

    public void launchCoroutine(Function1 block, Function2 onError, Function1 catchBlock) {
        // This works only when the value is a CoroutineScope, as the kind-only constructor
        // ensures; a holder built with any other value throws here.
        kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) this.value;
        kotlinx.coroutines.Dispatchers coroutineDispatchers = kotlinx.coroutines.Dispatchers.INSTANCE;
        kotlinx.coroutines.BuildersKt.launch(scope, kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, TryCatchFinallyCoroutineKt.tryCatchFinally(block, onError, catchBlock));
    }

    @Override
    public String toString() {
        switch (this.kind) {
            default:
                return super.toString();
        }
    }
}
