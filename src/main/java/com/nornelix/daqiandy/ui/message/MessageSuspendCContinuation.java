/*
 * Resumes MessageRepository.fetchMessageList: the resumed value goes into result, label gets its
 * top bit set, and the method is re-entered with null and this.
 */
package com.nornelix.daqiandy.ui.message;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MessageSuspendCContinuation extends ContinuationImpl {
    Object result;
    int label;
    final MessageRepository repository;
    Object savedState;
    public MessageSuspendCContinuation(MessageRepository mr, ContinuationImpl c) { super(c); this.repository = mr; }
    @Override public Object invokeSuspend(Object res) { this.result = res; label |= 0x80000000; return this.repository.fetchMessageList(null, this); }
}
