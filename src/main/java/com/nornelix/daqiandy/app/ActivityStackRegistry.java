/*
 * Keeps one process-wide registry, created lazily under a lock on the first getInstance call,
 * whose stack field is read and replaced through plain accessors.
 */
package com.nornelix.daqiandy.app;

import android.app.Activity;

import java.util.Stack;

import ads.ObjectFactory;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

public final class ActivityStackRegistry {
    public static final Object lock = kotlin.LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ObjectFactory(11));
    public Stack stack;

    public static ActivityStackRegistry getInstance() {
        return (ActivityStackRegistry) ((Lazy) lock).getValue();
    }

    /** The open activities, oldest first; null until the first one is created. */
    public Stack<Activity> getActivities() {
        return stack;
    }

    /**
     * Returns the same field as getActivities, so both see any stack set by setActivityStack.
     */
    public Stack<Activity> getActivityStack() {
        return stack;
    }

    public void setActivityStack(Stack<Activity> stack) {
        this.stack = stack;
    }
}
