package com.nornelix.daqiandy.ui.download;

import mq.c_2;

/**
 * Resume frame for reportHitUserGroup; result holds the value it was resumed with.
 */
public final class DownloadResumeB extends c_2 {

    final DownloadRepository downloadRepository;
    int label;
    Object result;
    Object savedValue0;

    public DownloadResumeB(DownloadRepository downloadRepository2, c_2 continuation) {
        super(continuation);
        this.downloadRepository = downloadRepository2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells reportHitUserGroup to reuse this frame and continue from label.
        this.label |= Integer.MIN_VALUE;
        return downloadRepository.reportHitUserGroup(false, this);
    }
}
