/*
 * Uppercase hex digits indexed by value, so index 10 gives 'A'.
 */
package text.hex;

public abstract class HexDigits {
    public static final char[] HEX_CHARS = "0123456789ABCDEF".toCharArray();
}
