package com.nornelix.daqiandy.ui.download;

import mq.c_2;

/**
 * Resume frame for uploadVideoError; result holds the value it was resumed with.
 */
public final class DownloadResumeD extends c_2 {

    final DownloadRepository downloadRepository;
    int label;
    Object result;
    Object savedValue0;

    public DownloadResumeD(DownloadRepository downloadRepository2, c_2 continuation) {
        super(continuation);
        this.downloadRepository = downloadRepository2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells uploadVideoError to reuse this frame and continue from label.
        this.label |= Integer.MIN_VALUE;
        return downloadRepository.uploadVideoError(null, this);
    }
}
