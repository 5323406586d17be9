package mq;

import kotlin.coroutines.Continuation;

/** Another name of {@link mq.c_2}, the base of the hand-written continuations. */
public abstract class ContinuationImpl extends mq.c_2 {

    public ContinuationImpl(Continuation<Object> completion) {
        super(completion);
    }
}
