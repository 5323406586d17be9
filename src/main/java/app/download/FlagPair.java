/*
 * Immutable pairing of an int code with an enabled flag.
 */
package app.download;

public final class FlagPair {

    public final int code;
    public final boolean enabled;

    public FlagPair(int code, boolean enabled) {
        this.code = code;
        this.enabled = enabled;
    }
}
