/*
 * Adds a settable shared-flow field to the holder's coroutine scope.
 */
package com.nornelix.daqiandy.activities;

public final class FlowBuffer extends AnnotationValueHolder {
    public kotlinx.coroutines.flow.MutableSharedFlow sharedFlow;

    public FlowBuffer(int kind) {
        super(kind);
    }
}
