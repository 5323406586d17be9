/*
 * Resume state for DownloadRepository.uploadVideoErrorList. Resuming stores the result and calls
 * uploadVideoErrorList again with this continuation.
 */
package com.nornelix.daqiandy.ui.download;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DownloadResumeE extends ContinuationImpl {

    final DownloadRepository downloadRepository;
    int label;
    Object result;
    Object savedValue0;

    public DownloadResumeE(DownloadRepository downloadRepository2, ContinuationImpl continuation) {
        super(continuation);
        this.downloadRepository = downloadRepository2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the top bit changes, so label 2 becomes 0x80000002.
        this.label |= Integer.MIN_VALUE;
        return downloadRepository.uploadVideoErrorList(null, this);
    }
}
