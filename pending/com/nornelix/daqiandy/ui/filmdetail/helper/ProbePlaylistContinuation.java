package com.nornelix.daqiandy.ui.filmdetail.helper;

import mq.c_2;

/**
 * One long slot and four object slots keep probePlaylist's state between suspension and
 * resumption.
 */
public final class ProbePlaylistContinuation extends c_2 {
    long J$0;
    Object L$0;
    Object L$1;
    Object L$2;
    Object L$3;
    int label;
    Object result;
    final DomainMonitorHelper this$0;

    public ProbePlaylistContinuation(DomainMonitorHelper domainMonitorHelper, c_2 continuation) {
        super(continuation);
        this.this$0 = domainMonitorHelper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.probePlaylist(null, null, this);
    }
}
