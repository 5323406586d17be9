package mq;

import kotlin.coroutines.Continuation;

/** Another name of {@link kotlin.coroutines.jvm.internal.ContinuationImpl}, the base of the hand-written continuations. */
public abstract class ContinuationImpl extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public ContinuationImpl(Continuation<Object> completion) {
        super(completion);
    }
}
