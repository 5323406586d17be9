package kotlin.reflect.jvm.internal.impl.load.kotlin;

import runtime.RuntimeDefaults;

/** Builder of a runtime configuration: its kind and the defaults it falls back to. */
public final class RuntimeConfigBuilder {
    public final int kind;
    public RuntimeDefaults defaults;

    public RuntimeConfigBuilder(int kind) {
        this.kind = kind;
    }
}
