/*
 * Stores the resume state for DeviceRepository.refreshToken. invokeSuspend records the incoming
 * result and re-enters refreshToken with this object.
 */
package com.nornelix.daqiandy.ui.device;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DeviceResumeC extends ContinuationImpl {

    final DeviceRepository deviceRepository;
    int label;
    Object result;
    Object savedValue0;

    public DeviceResumeC(DeviceRepository deviceRepository, ContinuationImpl continuation) {
        super(continuation);
        this.deviceRepository = deviceRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The step count in the low bits survives the OR, so label 0 becomes 0x80000000.
        this.label |= Integer.MIN_VALUE;
        return deviceRepository.refreshToken(null, this);
    }
}
