package kotlin.reflect.jvm.internal.impl.descriptors.impl;

import java.util.List;

import pr.DeviceFeatureViewModel;

/** The table of types that serialized declarations refer to by index. */
public final class g0_2 {
    private final List<DeviceFeatureViewModel> types;

    public g0_2(List<DeviceFeatureViewModel> types) {
        this.types = types;
    }

    public DeviceFeatureViewModel a(int index) {
        return types.get(index);
    }
}
