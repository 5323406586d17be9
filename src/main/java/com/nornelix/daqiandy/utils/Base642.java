/*
 * Encodes bytes as standard Base64 (alphabet A-Z, a-z, 0-9, '+', '/', with '=' padding) without
 * line breaks. The static block builds the 64-entry encode alphabet and a reverse lookup by
 * character code. encode then turns each 3 input bytes into 4 output characters, and a final 1 or
 * 2 bytes become 2 or 3 characters plus padding, so the output length is always a multiple of 4.
 */
package com.nornelix.daqiandy.utils;

public abstract class Base642 {
    /**
     * Indexed by character code 0..254; entries outside the alphabet stay -1.
     */
    public static final byte[] DECODE_TABLE = new byte[255];
    public static final byte[] ENCODE_TABLE = new byte[64];

    static {
        "\r\n".getBytes();

        int index;
        for (index = 0; index < 255; ++index) {
            DECODE_TABLE[index] = -1;
        }

        // Values: 'A'..'Z' give 0..25, 'a'..'z' give 26..51 (97-71=26), and '0'..'9' give 52..61
        // (48+4=52).
        for (index = 90; index >= 65; --index) {
            DECODE_TABLE[index] = (byte) (index - 65);
        }

        for (index = 122; index >= 97; --index) {
            DECODE_TABLE[index] = (byte) (index - 71);
        }

        for (index = 57; index >= 48; --index) {
            DECODE_TABLE[index] = (byte) (index + 4);
        }

        DECODE_TABLE[43] = (byte) 62;
        DECODE_TABLE[47] = (byte) 63;

        for (index = 0; index <= 25; ++index) {
            ENCODE_TABLE[index] = (byte) (index + 65);
        }

        int offset = 0;
        index = 26;

        while (index <= 51) {
            ENCODE_TABLE[index] = (byte) (offset + 97);
            ++index;
            ++offset;
        }

        offset = 0;
        index = 52;

        while (index <= 61) {
            ENCODE_TABLE[index] = (byte) (offset + 48);
            ++index;
            ++offset;
        }

        ENCODE_TABLE[62] = (byte) 43;
        ENCODE_TABLE[63] = (byte) 47;
    }

    public static byte[] encode(byte[] data) {
        // Allocates one 4-byte output group per started 24-bit group. For example, 4 input bytes
        // are 32 bits, giving 1 full group with remainder 8, so 8 output bytes. Empty input gives
        // an empty array, and data.length*8 overflows above 268435455 bytes.
        int bitCount = data.length * 8;
        int remainder = bitCount % 24;
        int groupCount = bitCount / 24;
        byte[] encoded;
        if (remainder != 0) {
            encoded = new byte[(groupCount + 1) * 4];
        } else {
            encoded = new byte[groupCount * 4];
        }

        int group = 0;
        int out = 0;
        // Example: "Man" (77, 97, 110) gives indices 19, 22, 5 and 46, which is "TWFu".
        for (; group < groupCount; ++group) {
            int offset = group * 3;
            byte first = data[offset];
            byte second = data[offset + 1];
            byte third = data[offset + 2];
            byte secondLow = (byte) (second & 0xf);
            byte firstLow = (byte) (first & 3);
            // Right shifts of negative bytes are masked so they behave as unsigned
            int firstShifted = first >> 2;
            // For -128 (0x80): -128 >> 2 is -32, and ^0xc0 clears the sign-filled top bits of the
            // low byte, leaving 32.
            if ((first & ~0x7f) != 0) {
                firstShifted ^= 0xc0;
            }
            byte firstHigh = (byte) firstShifted;
            int secondShifted = second >> 4;
            if ((second & ~0x7f) != 0) {
                secondShifted ^= 0xf0;
            }
            byte secondHigh = (byte) secondShifted;
            byte thirdHigh = (byte) ((third & ~0x7f) == 0 ? third >> 6 : third >> 6 ^ 0xfc);
            encoded[out] = ENCODE_TABLE[firstHigh];
            encoded[out + 1] = ENCODE_TABLE[secondHigh | firstLow << 4];
            encoded[out + 2] = ENCODE_TABLE[secondLow << 2 | thirdHigh];
            encoded[out + 3] = ENCODE_TABLE[third & 0x3f];
            out += 4;
        }

        int offset = group * 3;
        // One leftover byte: "M" gives indices 19 and 16, then two pad bytes (61 is '='), so
        // "TQ==".
        if (remainder == 8) {
            byte first = data[offset];
            byte firstLow = (byte) (first & 3);
            int firstShifted = first >> 2;
            encoded[out] = ENCODE_TABLE[(byte) ((first & ~0x7f) != 0 ? firstShifted ^ 0xc0 : firstShifted)];
            encoded[out + 1] = ENCODE_TABLE[firstLow << 4];
            encoded[out + 2] = (byte) 61;
            encoded[out + 3] = (byte) 61;
            return encoded;
        }
        // Two leftover bytes: "Ma" gives "TWE=", three characters and one pad.
        if (remainder == 16) {
            byte first = data[offset];
            byte second = data[offset + 1];
            byte secondLow = (byte) (second & 0xf);
            byte firstLow = (byte) (first & 3);
            int firstShifted = first >> 2;
            int secondShifted = second >> 4;
            byte secondHigh = (byte) ((second & ~0x7f) != 0 ? secondShifted ^ 0xf0 : secondShifted);
            encoded[out] = ENCODE_TABLE[(byte) ((first & ~0x7f) != 0 ? firstShifted ^ 0xc0 : firstShifted)];
            encoded[out + 1] = ENCODE_TABLE[secondHigh | firstLow << 4];
            encoded[out + 2] = ENCODE_TABLE[secondLow << 2];
            encoded[out + 3] = (byte) 61;
        }

        return encoded;
    }
}
