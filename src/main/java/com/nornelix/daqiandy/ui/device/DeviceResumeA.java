/*
 * Keeps the state of one suspended DeviceRepository.deleteTvDevice call. On resume it stores the
 * result and re-enters that method with itself.
 */
package com.nornelix.daqiandy.ui.device;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DeviceResumeA extends ContinuationImpl {

    final DeviceRepository deviceRepository;
    int label;
    Object result;
    Object savedValue0;

    public DeviceResumeA(DeviceRepository deviceRepository, ContinuationImpl continuation) {
        super(continuation);
        this.deviceRepository = deviceRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing in the sign bit keeps the low bits intact, so label 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return deviceRepository.deleteTvDevice(null, this);
    }
}
