package androidx.media3.exoplayer;

import androidx.annotation.Nullable;

/** A state change that carries one value: applied to a state, it gives that value as the new state. */
public class ValueStateChange {
    @Nullable public final Object value;
    public final int kind;

    public ValueStateChange(@Nullable Object value, int kind) {
        this.value = value;
        this.kind = kind;
    }

    @Nullable
    public Object apply(@Nullable Object state) {
        return value;
    }
}
