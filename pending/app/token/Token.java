/*
 * Value type wrapping one token string. Equality and hashing both come from that string alone, so
 * two Tokens holding equal strings act as the same key in hash-based collections.
 */
package app.token;

import com.google.android.gms.common.internal.ClientPreconditions;

import java.util.Arrays;

public final class Token {

    public final String value;

    public Token(String tk) {
        value = tk;
    }

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof Token)) {
            return false;
        }
        Token ct = (Token) o;
        return ClientPreconditions.equal(value, ct.value);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{value});
    }

    @Override
    public final String toString() {
        a8.b_2 helper = new a8.b_2(this);
        helper.r(value, "token");
        return helper.toString();
    }
}
