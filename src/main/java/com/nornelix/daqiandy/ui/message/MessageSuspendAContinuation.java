/*
 * Resumes MessageRepository.fetchMessageInfo: invokeSuspend keeps the resumed value in result,
 * sets the top bit of label, and re-enters the method with a null first argument and this
 * continuation.
 */
package com.nornelix.daqiandy.ui.message;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Coroutine continuation for MessageRepository.fetchMessageInfo
public final class MessageSuspendAContinuation extends ContinuationImpl {
    Object result;
    int label;
    final MessageRepository repository;
    Object savedState;
    public MessageSuspendAContinuation(MessageRepository mr, ContinuationImpl c) { super(c); this.repository = mr; }
    @Override public Object invokeSuspend(Object res) { this.result = res; label |= 0x80000000; return this.repository.fetchMessageInfo(null, this); }
}
