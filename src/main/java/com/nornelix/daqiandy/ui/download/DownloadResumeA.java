package com.nornelix.daqiandy.ui.download;

import mq.c_2;

/**
 * Resume frame for checkCanDownload; result holds the value it was resumed with.
 */
public final class DownloadResumeA extends c_2 {

    final DownloadRepository downloadRepository;
    int label;
    Object result;
    Object savedValue0;

    public DownloadResumeA(DownloadRepository downloadRepository2, c_2 continuation) {
        super(continuation);
        this.downloadRepository = downloadRepository2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells checkCanDownload to reuse this frame and continue from label.
        this.label |= Integer.MIN_VALUE;
        return downloadRepository.checkCanDownload(null, this);
    }
}
