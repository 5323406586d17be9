package continuation;

import kotlin.coroutines.Continuation;

/** Another name of {@link mq.c_2}, the base of the hand-written continuations. */
public abstract class Continuation2 extends mq.c_2 {

    public Continuation2(Continuation<Object> completion) {
        super(completion);
    }
}
