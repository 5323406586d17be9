/*
 * Resumption object for DomainMonitorHelper.reportResult that holds the outer helper, its label
 * and the value it is resumed with, and calls reportResult again on resume.
 */
package com.nornelix.daqiandy.ui.filmdetail.helper;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ReportResultContinuation extends ContinuationImpl {
    Object L$0;
    int label;
    Object result;
    final DomainMonitorHelper this$0;

    public ReportResultContinuation(DomainMonitorHelper domainMonitorHelper, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = domainMonitorHelper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks the label as set by a resume, so reportResult can continue
        // from the saved step.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.reportResult(null, this);
    }
}
