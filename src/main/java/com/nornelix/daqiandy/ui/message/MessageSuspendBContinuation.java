/*
 * Resumes MessageRepository.fetchMessageSummary by saving the resumed value in result, setting the
 * top bit of label and calling it again with null and this object.
 */
package com.nornelix.daqiandy.ui.message;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MessageSuspendBContinuation extends ContinuationImpl {
    Object result;
    int label;
    final MessageRepository repository;
    Object savedState;
    public MessageSuspendBContinuation(MessageRepository mr, ContinuationImpl c) { super(c); this.repository = mr; }
    @Override public Object invokeSuspend(Object res) { this.result = res; label |= 0x80000000; return this.repository.fetchMessageSummary(null, this); }
}
