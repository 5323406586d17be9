/*
 * Holds a suspended DownloadRepository.uploadVideoError call. invokeSuspend keeps the result and
 * re-enters uploadVideoError with this object.
 */
package com.nornelix.daqiandy.ui.download;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DownloadResumeD extends ContinuationImpl {

    final DownloadRepository downloadRepository;
    int label;
    Object result;
    Object savedValue0;

    public DownloadResumeD(DownloadRepository downloadRepository2, ContinuationImpl continuation) {
        super(continuation);
        this.downloadRepository = downloadRepository2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit leaves the step count, so label 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return downloadRepository.uploadVideoError(null, this);
    }
}
