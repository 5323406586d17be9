/*
 * Resumption object for DomainMonitorHelper.probeAll that keeps the helper, two saved values, the
 * step label and the resumed value, and calls probeAll again with itself on resume.
 */
package com.nornelix.daqiandy.ui.filmdetail.helper;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProbeAllContinuation extends ContinuationImpl {
    Object L$0;
    Object L$1;
    int label;
    Object result;
    final DomainMonitorHelper this$0;

    public ProbeAllContinuation(DomainMonitorHelper domainMonitorHelper, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = domainMonitorHelper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit flags a resume; the low bits hold the step to continue from.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.probeAll(null, null, this);
    }
}
