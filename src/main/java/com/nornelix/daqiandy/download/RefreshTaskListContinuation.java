/*
 * Holds the resumable state of DownloadService.refreshTaskList. invokeSuspend stores the delivered
 * result and re-enters the method with this object.
 */
package com.nornelix.daqiandy.download;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RefreshTaskListContinuation extends ContinuationImpl {
    int label;

    Object result;

    final DownloadService service;

    public RefreshTaskListContinuation(DownloadService service, ContinuationImpl completion) {
        super(completion);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit signals a resume; the low bits keep the step to continue from.
        this.label |= Integer.MIN_VALUE;
        return this.service.refreshTaskList(null, this);
    }
}
