/*
 * Resume state for DownloadRepository.cleanOrphanFiles, with three saved-value slots beside the
 * label and result. Resuming stores the result and calls cleanOrphanFiles with itself.
 */
package com.nornelix.daqiandy.ui.download;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DownloadResumeC extends ContinuationImpl {

    final DownloadRepository downloadRepository;
    int label;
    Object result;
    Object savedValue0;
    Object savedValue1;
    Object savedValue2;

    public DownloadResumeC(DownloadRepository downloadRepository2, ContinuationImpl continuation) {
        super(continuation);
        this.downloadRepository = downloadRepository2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The OR keeps the low bits, so label 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return downloadRepository.cleanOrphanFiles(this);
    }
}
