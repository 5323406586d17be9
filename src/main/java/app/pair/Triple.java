/*
 * Immutable holder of two ShadowSpec values and one ShadowSpan, compared field by field with null
 * allowed in each slot.
 */
package app.pair;

import parts.ShadowSpan;
import parts.ShadowSpec;

import java.util.Objects;

public final class Triple {

    public final ShadowSpec first;
    public final ShadowSpec second;
    public final ShadowSpan third;

    public Triple(ShadowSpec lsp, ShadowSpec lep, ShadowSpan ss) {
        first = lsp;
        second = lep;
        third = ss;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof Triple)) {
            return false;
        }
        Triple p = (Triple) other;
        return Objects.equals(first, p.first) && Objects.equals(second, p.second) && Objects.equals(third, p.third);
    }

    @Override
    public int hashCode() {
        // XOR gives swapped first and second the same hash, and equal first and second cancel out,
        // leaving only third's hash.
        return Objects.hashCode(first) ^ Objects.hashCode(second) ^ Objects.hashCode(third);
    }

    @Override
    public String toString() {
        // Prints third by its value field rather than by its own toString.
        return "[ " + first + " , " + second + " : " + ((third == null) ? "null" : third.value) + " ]";
    }

}
