/*
 * Holds the resumable state of the static DownloadService.handleTaskEntity, keeping two values and
 * the service across suspensions. invokeSuspend re-enters the method with this object.
 */
package com.nornelix.daqiandy.download;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class HandleTaskEntityContinuation extends ContinuationImpl {
    Object savedArg0;

    Object savedArg1;

    int label;

    Object result;

    final DownloadService service;

    public HandleTaskEntityContinuation(DownloadService service, ContinuationImpl completion) {
        super(completion);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resume, so handleTaskEntity continues from label instead of
        // restarting.
        this.label |= Integer.MIN_VALUE;
        return DownloadService.handleTaskEntity(this.service, null, this);
    }
}
