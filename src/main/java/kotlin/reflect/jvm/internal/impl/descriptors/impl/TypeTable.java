package kotlin.reflect.jvm.internal.impl.descriptors.impl;

import java.util.List;

import pr.DeviceFeatureViewModel;

/** The table of types that serialized declarations refer to by index. */
public final class TypeTable {
    private final List<DeviceFeatureViewModel> types;

    public TypeTable(List<DeviceFeatureViewModel> types) {
        this.types = types;
    }

    public DeviceFeatureViewModel get(int index) {
        return types.get(index);
    }
}
