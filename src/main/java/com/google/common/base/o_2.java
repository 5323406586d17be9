package com.google.common.base;

/** Supplies a value. */
public interface o_2 {
    Object get();
}
