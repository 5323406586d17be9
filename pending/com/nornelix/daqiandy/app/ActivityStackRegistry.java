package com.nornelix.daqiandy.app;

import java.util.Stack;

import ads.ObjectFactory;
import iq.LazyThreadSafetyMode;

public final class ActivityStackRegistry {
    /**
     * Uses SYNCHRONIZED mode, so concurrent first access should build the value once.
     */
    public static final Object lock = kotlin.LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ObjectFactory(11));
    public Stack stack;
}
