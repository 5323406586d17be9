/*
 * Holds the resumable state of the static DownloadService.processTaskRecord, with four slots for
 * values kept across suspensions. invokeSuspend records the result and calls the method again with
 * this object.
 */
package com.nornelix.daqiandy.download;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProcessTaskRecordContinuation extends ContinuationImpl {
    Object savedArg0;

    Object savedArg1;

    Object savedArg2;

    Object savedArg3;

    int label;

    Object result;

    final DownloadService service;

    public ProcessTaskRecordContinuation(DownloadService service, ContinuationImpl completion) {
        super(completion);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit tells processTaskRecord it is resuming; for example, label 3 becomes
        // 0x80000003.
        this.label |= Integer.MIN_VALUE;
        return DownloadService.processTaskRecord(this.service, null, null, null, this);
    }
}
