package com.google.common.base;

import java.io.Serializable;

/** Asks a serializable supplier once and keeps its value. */
public final class MemoizingSupplier implements Supplier<Object>, Serializable {
    private final Supplier<Object> delegate;
    private transient volatile boolean initialized;
    private transient Object value;

    public MemoizingSupplier(Supplier<Object> delegate) {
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
