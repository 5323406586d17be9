/*
 * Keeps DomainMonitorHelper.probePlaylist's state while it is suspended; invokeSuspend saves the
 * resumed value, flags the label and calls probePlaylist again with null arguments and this
 * object.
 */
package com.nornelix.daqiandy.ui.filmdetail.helper;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * One long slot and four object slots keep probePlaylist's state between suspension and
 * resumption.
 */
public final class ProbePlaylistContinuation extends ContinuationImpl {
    long J$0;
    Object L$0;
    Object L$1;
    Object L$2;
    Object L$3;
    int label;
    Object result;
    final DomainMonitorHelper this$0;

    public ProbePlaylistContinuation(DomainMonitorHelper domainMonitorHelper, ContinuationImpl continuation) {
        // The continuation passed to super is the caller's, which gets probePlaylist's final
        // result.
        super(continuation);
        this.this$0 = domainMonitorHelper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this continuation as in progress, so probePlaylist resumes it instead
        // of creating a new one.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.probePlaylist(null, null, this);
    }
}
