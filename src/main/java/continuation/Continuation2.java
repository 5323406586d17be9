package continuation;

import kotlin.coroutines.Continuation;

/** Another name of {@link kotlin.coroutines.jvm.internal.ContinuationImpl}, the base of the hand-written continuations. */
public abstract class Continuation2 extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public Continuation2(Continuation<Object> completion) {
        super(completion);
    }
}
