/*
 * Acts as the resumable state of AriaManagerHelper.enqueueControlOperation. When the awaited work
 * finishes, invokeSuspend re-enters that method with this object, which carries the four saved
 * values, the state label and the delivered result.
 */
package com.nornelix.daqiandy.download;

import iq.ResumeValue;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EnqueueControlOperationContinuation extends ContinuationImpl {
    Object savedArg0;

    Object savedArg1;

    Object savedArg2;

    Object savedArg3;

    int label;

    Object result;

    final AriaManagerHelper helper;

    public EnqueueControlOperationContinuation(AriaManagerHelper helper, ContinuationImpl completion) {
        super(completion);
        this.helper = helper;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit tells enqueueControlOperation that it is resuming with its own
        // state object. The low bits still hold the state index, so label 2 becomes 0x80000002.
        this.label |= Integer.MIN_VALUE;
        Object object = this.helper.enqueueControlOperation(null, null, null, this);
        // Pass the suspension marker through as is; wrap only a completed value in ResumeValue.
        return (object == CoroutineSingletons.COROUTINE_SUSPENDED) ? object : new ResumeValue(object);
    }
}
