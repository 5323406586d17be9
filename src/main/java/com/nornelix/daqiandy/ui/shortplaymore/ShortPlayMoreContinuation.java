/*
 * Resumes ShortPlayMoreRequest.fetchPage. invokeSuspend keeps the delivered value in result, marks
 * label, and calls fetchPage again with a null first argument and this continuation.
 */
package com.nornelix.daqiandy.ui.shortplaymore;

import mq.Continuation2;

public final class ShortPlayMoreContinuation extends Continuation2 {

    Object spilledValue0;
    Object result;
    int label;
    final ShortPlayMoreRequest request;

    public ShortPlayMoreContinuation(ShortPlayMoreRequest request, Continuation2 continuation) {
        super(continuation);
        this.request = request;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting bit 31 leaves the low bits unchanged. For example, a label of 1 becomes
        // 0x80000001, which is negative.
        this.label = Integer.MIN_VALUE | this.label;
        return request.fetchPage(null, this);
    }
}
