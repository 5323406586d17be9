/*
 * Acts as the resumable state of AriaManagerHelper.executeControlOperation. invokeSuspend records
 * the delivered result and calls that method again with this object, so it continues from the step
 * stored in label.
 */
package com.nornelix.daqiandy.download;

import iq.ResumeValue;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ExecuteControlOperationContinuation extends ContinuationImpl {
    Object savedArg0;

    Object savedArg1;

    Object savedArg2;

    Object savedArg3;

    int label;

    Object result;

    final AriaManagerHelper helper;

    public ExecuteControlOperationContinuation(AriaManagerHelper helper, ContinuationImpl completion) {
        super(completion);
        this.helper = helper;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resume, so executeControlOperation reuses this object instead of
        // treating it as a caller continuation. For example, label 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        Object object = this.helper.executeControlOperation(null, null, null, this);
        // The suspension marker must pass through unchanged; only a finished value is wrapped in
        // ResumeValue.
        return (object == CoroutineSingletons.COROUTINE_SUSPENDED) ? object : new ResumeValue(object);
    }
}
