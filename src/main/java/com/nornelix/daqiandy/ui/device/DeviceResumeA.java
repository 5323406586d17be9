package com.nornelix.daqiandy.ui.device;

import mq.c_2;

/**
 * Resume frame for deleteTvDevice; result holds the value it was resumed with.
 */
public final class DeviceResumeA extends c_2 {

    final DeviceRepository deviceRepository;
    int label;
    Object result;
    Object savedValue0;

    public DeviceResumeA(DeviceRepository deviceRepository, c_2 continuation) {
        super(continuation);
        this.deviceRepository = deviceRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this frame as resumed, so the call continues from label, not from the
        // start.
        this.label |= Integer.MIN_VALUE;
        return deviceRepository.deleteTvDevice(null, this);
    }
}
