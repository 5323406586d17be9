/*
 * Resumption frame for WifiDirectTransferService.transfer: when the coroutine machinery calls
 * invokeSuspend, the resumed value goes into result and transfer is entered again with this object
 * as its continuation.
 */
package com.nornelix.daqiandy.ui.wifidirect;

public final class WifiDirectTransferContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    Object savedValue0;
    Object savedValue1;
    Object savedValue2;
    Object savedValue3;
    Object savedValue4;
    Object savedValue5;
    Object savedValue6;
    int coroutineLabel;
    Object result;
    final WifiDirectTransferService file;

    public WifiDirectTransferContinuation(WifiDirectTransferService file, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.file = file;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the highest bit of the label before re-entry and leaves its lower bits intact.
        this.coroutineLabel |= Integer.MIN_VALUE;
        return WifiDirectTransferService.transfer(this.file, null, null, null, null, null, this);
    }
}
