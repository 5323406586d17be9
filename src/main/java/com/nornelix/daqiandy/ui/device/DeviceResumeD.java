package com.nornelix.daqiandy.ui.device;

import mq.c_2;

/**
 * Resume frame for bindDevice; result holds the value it was resumed with.
 */
public final class DeviceResumeD extends c_2 {

    final DeviceRepository deviceRepository;
    int label;
    Object result;
    Object savedValue0;

    public DeviceResumeD(DeviceRepository deviceRepository, c_2 continuation) {
        super(continuation);
        this.deviceRepository = deviceRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells bindDevice to reuse this frame and continue from label.
        this.label |= Integer.MIN_VALUE;
        return deviceRepository.bindDevice(null, this);
    }
}
