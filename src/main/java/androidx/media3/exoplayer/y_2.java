package androidx.media3.exoplayer;

/** A state change that carries one value: applied to a state, it gives that value as the new state. */
public class y_2 {
    public final Object value;
    public final int kind;

    public y_2(Object value, int kind) {
        this.value = value;
        this.kind = kind;
    }

    public Object apply(Object state) {
        return value;
    }
}
