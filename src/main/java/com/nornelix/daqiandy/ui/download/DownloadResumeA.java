/*
 * Resume state for a suspended DownloadRepository.checkCanDownload call. On resume it stores the
 * result and calls checkCanDownload again, passing itself.
 */
package com.nornelix.daqiandy.ui.download;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DownloadResumeA extends ContinuationImpl {

    final DownloadRepository downloadRepository;
    int label;
    Object result;
    Object savedValue0;

    public DownloadResumeA(DownloadRepository downloadRepository2, ContinuationImpl continuation) {
        super(continuation);
        this.downloadRepository = downloadRepository2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The OR sets the sign bit without touching the step count, so label 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return downloadRepository.checkCanDownload(null, this);
    }
}
