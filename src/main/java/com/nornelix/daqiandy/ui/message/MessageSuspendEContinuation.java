/*
 * Resumes MessageRepository.markMessageRead: the resumed value is stored in result, the top bit of
 * label is set, and markMessageRead is called again with null and this.
 */
package com.nornelix.daqiandy.ui.message;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MessageSuspendEContinuation extends ContinuationImpl {
    Object result;
    int label;
    final MessageRepository repository;
    Object savedState;
    public MessageSuspendEContinuation(MessageRepository mr, ContinuationImpl c) { super(c); this.repository = mr; }
    @Override public Object invokeSuspend(Object res) { this.result = res; label |= 0x80000000; return this.repository.markMessageRead(null, this); }
}
