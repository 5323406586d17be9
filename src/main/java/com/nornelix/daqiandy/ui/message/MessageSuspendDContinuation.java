/*
 * Resumes MessageRepository.fetchUnreadCount: invokeSuspend stores the resumed value, sets the top
 * bit of label, then calls fetchUnreadCount again with null and this continuation.
 */
package com.nornelix.daqiandy.ui.message;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MessageSuspendDContinuation extends ContinuationImpl {
    Object result;
    int label;
    final MessageRepository repository;
    Object savedState;
    public MessageSuspendDContinuation(MessageRepository mr, ContinuationImpl c) { super(c); this.repository = mr; }
    @Override public Object invokeSuspend(Object res) { this.result = res; label |= 0x80000000; return this.repository.fetchUnreadCount(null, this); }
}
