/*
 * Holds a suspended DownloadRepository.uploadLocalErrors call, with two saved-value slots.
 * Resuming stores the result and re-enters uploadLocalErrors with itself.
 */
package com.nornelix.daqiandy.ui.download;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DownloadResumeF extends ContinuationImpl {

    final DownloadRepository downloadRepository;
    int label;
    Object result;
    Object savedValue0;
    Object savedValue1;

    public DownloadResumeF(DownloadRepository downloadRepository2, ContinuationImpl continuation) {
        super(continuation);
        this.downloadRepository = downloadRepository2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The step count in the low bits stays, so label 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return downloadRepository.uploadLocalErrors(null, this);
    }
}
