package kotlin.reflect.jvm.internal.impl.load.kotlin;

import runtime.RuntimeDefaults;

/** Builder of a runtime configuration: its kind and the defaults it falls back to. */
public final class q_2 {
    public final int a;
    public RuntimeDefaults b;

    public q_2(int kind) {
        this.a = kind;
    }
}
