package mq;

import kotlin.coroutines.Continuation;

/**
 * Base of the hand-written continuations of suspend calls: the same as Kotlin's own
 * ContinuationImpl, which keeps the completion to resume and calls invokeSuspend on resume.
 */
public abstract class c_2 extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public c_2(Continuation<Object> completion) {
        super(completion);
    }
}
