/*
 * Resume state for a suspended DeviceRepository.bindDevice call. It keeps the label, result and
 * one saved value, and re-enters bindDevice with itself.
 */
package com.nornelix.daqiandy.ui.device;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DeviceResumeD extends ContinuationImpl {

    final DeviceRepository deviceRepository;
    int label;
    Object result;
    Object savedValue0;

    public DeviceResumeD(DeviceRepository deviceRepository, ContinuationImpl continuation) {
        super(continuation);
        this.deviceRepository = deviceRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // label 3 becomes 0x80000003, because the OR sets the top bit and keeps the step count.
        this.label |= Integer.MIN_VALUE;
        return deviceRepository.bindDevice(null, this);
    }
}
