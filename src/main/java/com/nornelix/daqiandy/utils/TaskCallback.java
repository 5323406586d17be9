/*
 * A success-or-error callback pair for an operation with no result value.
 */
package com.nornelix.daqiandy.utils;

public interface TaskCallback {
    void onSuccess();

    void onError(Exception e);
}
