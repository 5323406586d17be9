/*
 * Carries the state of a suspended DeviceRepository.getDeviceList call. When resumed, it saves the
 * result and calls getDeviceList again with itself.
 */
package com.nornelix.daqiandy.ui.device;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DeviceResumeB extends ContinuationImpl {

    final DeviceRepository deviceRepository;
    int label;
    Object result;
    Object savedValue0;

    public DeviceResumeB(DeviceRepository deviceRepository, ContinuationImpl continuation) {
        super(continuation);
        this.deviceRepository = deviceRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit is added and the step count stays, so label 2 becomes 0x80000002.
        this.label |= Integer.MIN_VALUE;
        return deviceRepository.getDeviceList(null, this);
    }
}
