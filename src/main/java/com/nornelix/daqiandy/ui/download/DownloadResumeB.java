/*
 * Keeps one suspended DownloadRepository.reportHitUserGroup call. On resume it stores the result
 * and re-enters that method with false and itself.
 */
package com.nornelix.daqiandy.ui.download;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DownloadResumeB extends ContinuationImpl {

    final DownloadRepository downloadRepository;
    int label;
    Object result;
    Object savedValue0;

    public DownloadResumeB(DownloadRepository downloadRepository2, ContinuationImpl continuation) {
        super(continuation);
        this.downloadRepository = downloadRepository2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The step count is kept while the top bit is set, so label 2 becomes 0x80000002.
        this.label |= Integer.MIN_VALUE;
        return downloadRepository.reportHitUserGroup(false, this);
    }
}
