package com.google.common.base;

/** Asks a supplier once, keeps its value and lets the supplier go. */
public final class NonSerializableMemoizingSupplier implements Supplier<Object> {
    private volatile Supplier<Object> delegate;
    private Object value;

    public NonSerializableMemoizingSupplier(Supplier<Object> delegate) {
        this.delegate = delegate;
    }

    @Override
    public Object get() {
        if (delegate != null) {
            synchronized (this) {
                if (delegate != null) {
                    value = delegate.get();
                    delegate = null;
                }
            }
        }
        return value;
    }
}
