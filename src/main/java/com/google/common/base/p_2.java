package com.google.common.base;

import java.io.Serializable;

/** Asks a serializable supplier once and keeps its value. */
public final class p_2 implements Supplier<Object>, Serializable {
    private final Supplier<Object> delegate;
    private transient volatile boolean initialized;
    private transient Object value;

    public p_2(Supplier<Object> delegate) {
        this.delegate = delegate;
    }

    @Override
    public Object get() {
        if (!initialized) {
            synchronized (this) {
                if (!initialized) {
                    value = delegate.get();
                    initialized = true;
                }
            }
        }
        return value;
    }
}
